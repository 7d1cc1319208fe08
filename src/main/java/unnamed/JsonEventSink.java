/*
 * Contract for sinks that take named events with JSON parameters, plus a flush step.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonEventSink {
    void logEvent(String eventName, JSONObject params);

    void flush();
}
