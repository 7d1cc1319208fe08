package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Puts a file into an intent: through the app's FileProvider (authority) so that another app may read it, or as a
 * plain file Uri when no provider is asked for.
 */
public final class FileProviderHelper {

    private FileProviderHelper() {
    }

    public static void attachFile(Context context, Intent intent, String type, File file, boolean writable) {
        Uri uri;
        try {
            // The authority is the package name plus ".fileprovider", and the manifest's provider
            // must declare exactly that.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Read access is always granted. Write access is granted only when asked for.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writable) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } catch (IllegalArgumentException e) {
            // no provider declared for that file: hand the file itself
            uri = Uri.fromFile(file);
        }
        // The file-Uri fallback gets no grant flags. The type is set on either Uri.
        intent.setDataAndType(uri, type);
    }
}
