/*
 * Looks up MIME types through the platform MimeTypeMap, either directly from an extension or from
 * an extension pulled out of a URL.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {

    /**
     * MimeTypeMap returns null for an unknown extension, so callers must handle a null result.
     */
    public static String getMimeType(String extension) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType;
    }

    public static String getMimeTypeFromUrl(String url) {
        String extension = getFileExtension(url);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType;
    }

    /**
     * url must be non-null, since toLowerCase runs before the empty check. Example:
     * "/a/File.TAR.GZ?v=1#top" becomes "/a/file.tar.gz" after the fragment and query are cut, then
     * "file.tar.gz", then "gz". A last segment without a dot yields "".
     */
    public static String getFileExtension(String url) {
        String fileExtension = url.toLowerCase();
        if (!TextUtils.isEmpty(fileExtension)) {

            int idx = fileExtension.lastIndexOf('#');
            // The idx > 0 test leaves a '#' or '?' at position 0 in place.
            if (idx > 0)
                fileExtension = fileExtension.substring(0, idx);

            idx = fileExtension.lastIndexOf('?');
            if (idx > 0)
                fileExtension = fileExtension.substring(0, idx);

            idx = fileExtension.lastIndexOf('/');
            if (idx >= 0)
                fileExtension = fileExtension.substring(idx + 1);

            if (!fileExtension.isEmpty()) {
                idx = fileExtension.lastIndexOf('.');
                if (idx >= 0)
                    fileExtension = fileExtension.substring(idx + 1);
                else
                    fileExtension = "";
            }
        } else
            fileExtension = "";
        return fileExtension;
    }
}
