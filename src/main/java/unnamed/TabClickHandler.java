package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * The main page's bottom tabs: a tab the user taps is tracked as a Sensors event with its position.
 */
public final class TabClickHandler {

    private TabClickHandler() {
    }

    public static void onTabClick(int position) {
        try {
            JSONObject properties = new JSONObject();
            // The position is sent as given; a failing put or track is swallowed, so a tap never
            // fails on tracking.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception ignored) {
        }
    }
}
