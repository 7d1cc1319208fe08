package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The event-tracking client an EventBuilder builds for: its app id, its logger, and the queue its built events wait in.
 */
public class TrackingClient {
    public final String appId;
    public final ClientLogger logger = new ClientLogger();
    /**
     * Guarded by this client's lock; enqueue is its only use here.
     */
    private final List<EventRecord> queue = new ArrayList<>();

    public TrackingClient(String appId) {
        this.appId = appId;
    }

    public synchronized void enqueue(EventRecord event) {
        queue.add(event);
    }

    /** Log lines at a android.util.Log priority; "{}" in the message stands for the next argument. */
    public static class ClientLogger {
        public void log(int priority, String message, Object... args) {
            for (Object arg : args) {
                // Each "{}" is replaced once, left to right, and quoteReplacement keeps "$" or "\"
                // in an argument literal. log(p, "id {} of {}", 3, "a") gives "id 3 of a";
                // arguments left over after the last "{}" change nothing.
                message = message.replaceFirst("\\{\\}", java.util.regex.Matcher.quoteReplacement(String.valueOf(arg)));
            }
            Log.println(priority, "TrackingClient", message);
        }
    }
}
