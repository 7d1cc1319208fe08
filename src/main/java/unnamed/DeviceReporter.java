package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Locale;

/**
 * Device values and JSON merging for the analytics reports.
 */
public final class DeviceReporter {

    private DeviceReporter() {
    }

    /** The manufacturer, trimmed and in lower case. */
    public static String getNormalizedManufacturer() {
        // Locale.US keeps lower-casing the same on every device locale, e.g. for the Turkish
        // dotless i.
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim().toLowerCase(Locale.US);
    }

    /** The first size in portrait rotation (0 or 180 degrees), the second otherwise. */
    public static int selectIfModeZeroOrTwo(int rotation, int first, int second) {
        // rotation holds Surface values 0 to 3: 0 and 2 are 0 and 180 degrees.
        return rotation == 0 || rotation == 2 ? first : second;
    }

    /** The first size in landscape rotation (90 or 270 degrees), the second otherwise. */
    public static int selectUnlessModeZeroOrTwo(int rotation, int first, int second) {
        // The same test with the results swapped.
        return rotation == 0 || rotation == 2 ? second : first;
    }

    /** Puts every value of from into to. */
    public static void copyJsonObject(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // Overwrites a key that is already in to.
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
                // keys of a JSONObject are never null
            }
        }
    }

    /** Puts every value of from into to, replacing a key of to that differs only in case. */
    public static void mergeJsonIgnoreCase(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Removes keys that differ only in case before the put: to {"Name":1} with from
            // {"name":2} ends as {"name":2}.
            Iterator<String> existing = to.keys();
            while (existing.hasNext()) {
                String other = existing.next();
                // The same key in the same case is left in place for put to overwrite.
                if (!other.equals(key) && other.equalsIgnoreCase(key)) {
                    existing.remove();
                }
            }
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
                // keys of a JSONObject are never null
            }
        }
    }
}
