/*
 * Sends drama-module events to Sensors Analytics through one private track method, whose event
 * name comes from StringDecoder.decode. trackEvent and trackWithDrawGuide both send an empty
 * property object. trackWithdraw and trackWithdrawThreshold both go through trackThreshold with
 * count, amount and level.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * The drama module's Sensors events: the withdraw guide, the first-open check, and a reached withdraw threshold
 * (how many times, the amount, the withdraw level).
 */
public final class SensorsTrackHelper {

    public static void trackEvent() {
        track(new JSONObject());
    }

    public static void trackWithDrawGuide() {
        track(new JSONObject());
    }

    public static void trackWithdraw(int count, double amount, int level) {
        trackThreshold(count, amount, level);
    }

    public static void trackWithdrawThreshold(int count, double amount, int level) {
        trackThreshold(count, amount, level);
    }

    private static void trackThreshold(int count, double amount, int level) {
        // Any exception while building or sending the properties is swallowed, so a failed event
        // is simply not recorded.
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            track(properties);
        } catch (Exception ignored) {
        }
    }

    private static void track(JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
    }
}
