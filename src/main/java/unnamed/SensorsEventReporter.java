/*
 * Reports page start, page end and page view events to the Sensors Data analytics SDK. Each public
 * method builds a base property set from a member goods config and adds two page-specific
 * properties. It then passes the object to track, which sends every event under the same decoded
 * event name. JSONException is caught and ignored, so if the properties cannot be built, no event
 * is sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsEventReporter {
    /**
     * Starts from JsonBuilder's base properties and adds one fixed pair. Channel and config info
     * are added only when goodConfig is non-null, so a null config gives an event with fewer
     * properties.
     */
    private static JSONObject buildProperties(UserData.MemberInfo.MemberGoods goodConfig) throws JSONException {
        JSONObject properties = JsonBuilder.buildBaseProperties(goodConfig);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (goodConfig != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Constants.channel);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.configInfo);
        }
        return properties;
    }

    /**
     * Start, end and view differ only in the two pairs added after buildProperties and the order
     * of those puts.
     */
    public static void trackPageStart(UserData.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            track(properties);
        } catch (JSONException unused) {
        }
    }

    public static void trackPageEnd(UserData.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            track(properties);
        } catch (JSONException unused) {
        }
    }

    public static void trackPageView(UserData.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            track(properties);
        } catch (JSONException unused) {
        }
    }

    private static void track(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
