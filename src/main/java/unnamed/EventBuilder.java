/*
 * Chainable builder for one tracking event: setters fill the name, user id and a JSON payload,
 * build() packs them into an EventRecord for the client's appId, and track() builds, logs and
 * passes the record to client.enqueue. The payload object is only created on the first putData, so
 * without one the record gets a null payload.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {
    public final TrackingClient client;
    public JSONObject data;
    public String eventName;
    public String userId;

    public void track() {
        EventRecord build = build();
        this.client.logger.log(4, new StringBuilder("EventBuilder track: ").append(this.eventName).toString());
        this.client.enqueue(build);
    }

    public EventRecord build() {
        // The payload is turned into a string here, so putData after build does not change this
        // record.
        EventRecord event = new EventRecord(this.client.appId, this.eventName, false, this.data != null ? this.data.toString() : null, 0);
        event.userId = this.userId;
        this.client.logger.log(4, "EventBuilder build: {}", event);
        return event;
    }

    public EventBuilder(@NonNull TrackingClient client) {
        this.client = client;
    }

    public EventBuilder setEventName(@NonNull String str) {
        this.eventName = str;
        return this;
    }

    public EventBuilder setUserId(@Nullable String str) {
        this.userId = str;
        return this;
    }

    public EventBuilder putData(@NonNull String str, @Nullable Object obj) {
        if (this.data == null) {
            this.data = new JSONObject();
        }
        try {
            // org.json removes the key when obj is null and rejects NaN or infinite numbers; the
            // error is only printed.
            this.data.put(str, obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
