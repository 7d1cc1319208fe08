package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the SDK's statistics events until they are flushed. A filter, when set, may intercept an event (it is then
 * not kept). There is no statistics server for this app: flush() hands the kept events to nobody and forgets them.
 */
public final class EventTracker2 {

    /**
     * At most 500 events are kept. When the list is full, the oldest is dropped before the new one
     * is added.
     */
    private static final int MAX_EVENTS = 500;
    private static volatile EventTracker2 instance;

    final List<JSONObject> pending = new ArrayList<>();
    private EventHandler filter;

    private EventTracker2() {
    }

    /**
     * context is not used, and one instance serves the whole process. The double-checked locking
     * relies on instance being volatile.
     */
    public static EventTracker2 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker2.class) {
                if (instance == null) {
                    instance = new EventTracker2();
                }
            }
        }
        return instance;
    }

    public synchronized void setFilter(EventHandler filter) {
        this.filter = filter;
    }

    public void logEvent(String name, JSONObject params) {
        JSONObject properties = params == null ? new JSONObject() : params;
        EventHandler current;
        synchronized (this) {
            // The filter is read under the lock but called outside it, so a slow filter does not
            // block other callers.
            current = filter;
        }
        // A null params is replaced by an empty object before the filter sees it. A filter
        // returning true swallows the event.
        if (current != null && current.handle(name, properties)) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", name);
            event.put("properties", properties);
            event.put("time", System.currentTimeMillis());
        } catch (JSONException ignored) {
            // the keys are never null
        }
        synchronized (this) {
            if (pending.size() >= MAX_EVENTS) {
                pending.remove(0);
            }
            pending.add(event);
        }
    }

    public synchronized void flush() {
        pending.clear();
    }
}
