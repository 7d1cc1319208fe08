/*
 * Records push-notification receive and click events with the SensorsDataAPI analytics SDK. Each
 * public method calls buildEventProperties with a numeric state (1 for received, 2 for clicked)
 * and a state string, adds its caller's strings as further properties, then hands the object to
 * sendEvent. Any JSONException is swallowed before sendEvent runs, so that event is simply not
 * tracked.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PushAnalytics {
    /**
     * Adds three caller strings to the base properties; a null argument makes JSONObject.put
     * remove that key rather than store a null.
     */
    public static void trackPushReceived(String pushHeadline, String pushSubtitle, String sessionId) {
        try {
            JSONObject properties = buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Puts the state string, the numeric state and one fixed key/value pair; callers add their
     * keys afterwards, so a repeated key would overwrite one of these.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return properties;
    }

    /**
     * Same flow as trackPushReceived but with state 2 and one extra caller value, four in all.
     */
    public static void trackPushClicked(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        try {
            JSONObject properties = buildEventProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elementContent);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Tracks under a single event name through the shared SDK instance; the debug-only block runs
     * after tracking, so it cannot change what is sent.
     */
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugConfig.isEnabled()) {
            // Builds a debug message from the event properties; the result is not used
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
