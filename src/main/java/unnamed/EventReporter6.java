/*
 * Maps a small integer code to a decoded label and sends it as a tracked analytics event through
 * the Sensors Data SDK, adding the current read mode from the data center when one is set. report
 * builds the JSON properties and hands them to sendEvent, which tracks the event and, when debug
 * is on, also builds a formatted copy of the payload.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter6 {

    private static void sendEvent(final JSONObject jSONObject) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), jSONObject);
        final boolean debug = DebugConfig.isDebug();
        if (debug) {
            final String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            final String prefix = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            final StringBuilder sb = new StringBuilder();
            sb.append(prefix);
            sb.append(JsonUtil.formatJson(jSONObject.toString()));
            final String string = sb.toString();
        }
    }

    public static void report(int k) {
        String str;
        if (k == 0) {
            str = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (k == 1) {
            str = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (k != 2) {
            str = "";
        } else {
            str = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        if (!TextUtils.isEmpty(str)) {
            // A JSONException from either put drops the event without reporting it.
            try {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), str);
                // k is reused to hold the read mode; a mode of 0 or below leaves the property out.
                k = DataCenter.Companion.sharedInstance().readModeInt();
                if (k > 0) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), k);
                }
                sendEvent(jsonObject);
            } catch (JSONException ex) {
            }
        }
    }
}
