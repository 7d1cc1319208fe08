/*
 * Writes formatted debug and error lines to the Android log under one fixed tag, both gated by the
 * public enabled flag.
 */
package unnamed;

import android.util.Log;

public final class UpdatePluginLogger {

    private static final String logTag = "UpdatePluginLog";
    public static boolean enabled = true;

    public static void logError(Throwable t, String message, Object... args) {
        if (enabled) {
            // Formatting happens only when logging is enabled, so disabled logging skips
            // String.format entirely.
            Log.e(logTag, String.format(message, args), t);
        }
    }

    public static void logDebug(String message, Object... args) {
        if (enabled) {
            Log.d(logTag, String.format(message, args));
        }
    }
}
