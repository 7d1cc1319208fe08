package unnamed;

import org.json.JSONObject;

/** Told when a tracked session starts, changes and stops, with its data. */
public interface JsonEventObserver {
    /**
     * Start, update and stop each receive the session's data at that moment.
     */
    void onStart(JSONObject data);

    void onUpdate(JSONObject data);

    void onStop(JSONObject data);
}
