package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * Makes a file in the shared Downloads collection (Android 10 and later): the caller writes into the returned uri.
 */
public final class MediaStoreHelper {

    private MediaStoreHelper() {
    }

    /** A new Downloads entry under relativePath; null when the media store refuses it. */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri insert(String title, String displayName, String relativePath, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // ContentResolver.insert returns null when the provider refuses the row, so callers must
        // check before opening a stream.
        return AppHelper.getApplication().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
    }
}
