/*
 * A single shared instance logs request URLs, bodies and answers to Logcat, each call doing
 * nothing unless DebugConfig.isDebug() is true.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * Logs the app server's requests and answers in debug builds (SignedJsonRequest).
 */
public final class EventLogger {

    private static final String TAG = "EventLogger";
    private static final EventLogger INSTANCE = new EventLogger();

    private EventLogger() {
    }

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void logResponse(String url, String requestBody, JSONObject response) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, url + " " + requestBody + " -> " + response);
        }
    }

    public void logError(String url, String requestBody, JSONObject response) {
        if (DebugConfig.isDebug()) {
            // Failed answers go out at warn level so they stand apart from the debug-level
            // successes under the same tag.
            Log.w(TAG, url + " " + requestBody + " -> " + response);
        }
    }

    public void logDebug(String url, String message) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, url + " " + message);
        }
    }
}
