package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** Reports to Sensors that the user played a drama (sent once the user's statistics say it is the first play). */
public final class SensorsTrackUtil {

    /**
     * Any exception is swallowed, so a tracking failure does not reach the caller.
     */
    public static void trackDrama(DramaItem2 item) {
        try {
            JSONObject properties = new JSONObject();
            // A null item still sends the event, just without the drama id property.
            if (item != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getDramaId());
            }
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception ignored) {
        }
    }
}
