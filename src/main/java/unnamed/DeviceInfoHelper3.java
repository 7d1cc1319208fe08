package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad SDK's server addresses, request addresses and the device part of its request bodies.
 */
public final class DeviceInfoHelper3 {

    // The SDK's servers (api, bidding, config, stats, reports). The first commit does not hold their addresses:
    // they are empty, and a request to them fails at once (its error listener is called).
    private static final String HOST = "";

    private DeviceInfoHelper3() {
    }

    public static String getHost() {
        return HOST;
    }

    /**
     * Every server address is the same host.
     */
    public static String readValueForModeB() {
        return HOST;
    }

    public static String readValueForModeC() {
        return HOST;
    }

    public static String readValueForModeE() {
        return HOST;
    }

    public static String readValueForModeF() {
        return HOST;
    }

    public static String readValueForModeG() {
        return HOST;
    }

    /** The address of a call: the server, the function's name, then the call's path. */
    public static String composeRequestToken(String host, String funName, String path) {
        // Nulls become empty and no separator is added: "h", "/f", "/p" gives "h/f/p".
        return (host == null ? "" : host) + (funName == null ? "" : funName) + (path == null ? "" : path);
    }

    public static String buildUrl(String host, String funName, String path) {
        return composeRequestToken(host, funName, path);
    }

    /** The device's id for the SDK: the Android id, else the app's own installation id. */
    public static String getStoredOrFallbackId(Context context) {
        String androidId = DeviceInfo3.getAndroidId(context);
        // A null or empty Android id falls back to the installation id.
        return TextUtils.isEmpty(androidId) ? AppHelper.getOrCreateDeviceId() : androidId;
    }

    /** What every request of the SDK tells about the app and the device. */
    public static JSONObject getDeviceInfoJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("device_id", getStoredOrFallbackId(context));
            json.put("package", context.getPackageName());
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("os_version", Build.VERSION.RELEASE);
            // A boolean, not a network type.
            json.put("network", DeviceInfo3.isNetworkConnected(context));
        } catch (JSONException ignored) {
            // the keys are never null
        }
        return json;
    }

    /** A request body around the call's parameters. */
    public static JSONObject wrapJsonObject(JSONObject params) {
        // A null params becomes {}, so "data" is always present.
        return wrap(params == null ? new JSONObject() : params);
    }

    /** A request body around a list of parameters. */
    public static JSONObject wrapJsonArray(JSONArray params) {
        // A null params becomes [], so "data" is always present.
        return wrap(params == null ? new JSONArray() : params);
    }

    private static JSONObject wrap(Object data) {
        JSONObject body = new JSONObject();
        // The timestamp is in milliseconds since the epoch.
        try {
            body.put("data", data);
            body.put("timestamp", System.currentTimeMillis());
        } catch (JSONException ignored) {
            // the keys are never null
        }
        return body;
    }
}
