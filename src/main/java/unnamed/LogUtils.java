/*
 * Writes long text to the Android debug log in pieces of at most 3072 characters.
 */
package unnamed;

import android.util.Log;

public class LogUtils {

    public static void logChunked(String tag, String longText) {
        if (tag == null || tag.length() == 0 || longText == null || longText.length() == 0) {
            return;
        }
        int segmentSize = 3 * 1024;
        // Example: 7000 characters are logged as 3072, then 3072, then the remaining 856.
        if (longText.length() <= segmentSize) {
            Log.d(tag, longText);
        } else {
            while (longText.length() > segmentSize) {
                String logContent = longText.substring(0, segmentSize);
                longText = longText.substring(segmentSize);
                Log.d(tag, logContent);
            }
            Log.d(tag, longText);
        }
    }
}
