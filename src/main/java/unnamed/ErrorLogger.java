package unnamed;

import android.util.Log;

/**
 * Logs an error that the caller goes on from.
 */
public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        // Logs at warn level with the stack trace and no message. The error is not rethrown.
        Log.w(TAG, error);
    }
}
