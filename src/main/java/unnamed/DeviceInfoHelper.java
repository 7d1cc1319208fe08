package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Builds the app server's request addresses and the device part of each request body.
 */
public final class DeviceInfoHelper {

    // The app server: a test host for debug builds, the release host otherwise. The first commit does not hold their
    // addresses, so both are empty and a request to them fails at once (its error listener is called).
    private static final String RELEASE_HOST = "";
    private static final String TEST_HOST = "";

    private DeviceInfoHelper() {
    }

    /** The app server's host for a debug or a release build. */
    public static String getDeviceIdOrEmpty(boolean debug) {
        return debug ? TEST_HOST : RELEASE_HOST;
    }

    /** The address of a call: host, then the service's tag, then the call's path. */
    public static String buildSignature(String host, String path, String tag, boolean debug) {
        // Nulls become empty and no separator is added: host "h", tag "/t", path "/p" gives
        // "h/t/p".
        return host + (tag == null ? "" : tag) + (path == null ? "" : path);
    }

    public static String formatParams(String path, String tag, boolean debug) {
        return buildSignature(getDeviceIdOrEmpty(debug), path, tag, debug);
    }

    public static boolean isOverseas() {
        // True for every default country other than CN, including an empty one.
        return !Locale.CHINA.getCountry().equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    /** The id of this installation: made once, then kept in the app's store. */
    public static String getDeviceIdentifier(Context context) {
        return AppHelper.getOrCreateDeviceId();
    }

    /** What every request tells about the app and the device. */
    public static JSONObject getDeviceInfoBasic(Context context) {
        JSONObject json = new JSONObject();
        try {
            // The version sits in the same block, so a failed package read drops only the entries
            // after it.
            json.put("device_id", getDeviceIdentifier(context));
            json.put("package", context.getPackageName());
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("version_name", info.versionName);
            json.put("version_code", info.versionCode);
        } catch (Exception ignored) {
            // the package is always installed; the version stays out if it can't be read
        }
        try {
            // A separate block, so channel and build facts are kept even when the version could
            // not be read.
            json.put("channel", ChannelUtil.getChannel(context));
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("sdk_int", Build.VERSION.SDK_INT);
        } catch (JSONException ignored) {
            // keys and values are never null here
        }
        return json;
    }

    /** The basic device info, with the device's own ids when asked for. */
    public static JSONObject getDeviceInfoWrapped(Context context, boolean withDeviceIds) {
        JSONObject json = getDeviceInfoBasic(context);
        // The Android id is added only when asked for; by default the app's installation id is the
        // only id.
        if (withDeviceIds) {
            try {
                json.put("android_id", DeviceInfo3.getAndroidId(context));
            } catch (JSONException ignored) {
                // the key is never null
            }
        }
        return json;
    }

    /** The request body: the parameters with the time they were sent, marked as a debug request in debug builds. */
    public static JSONObject wrapJsonResult(JSONObject params, boolean debug) {
        JSONObject body = new JSONObject();
        try {
            // A null params becomes {}, so "data" is always present.
            body.put("data", params == null ? new JSONObject() : params);
            body.put("timestamp", System.currentTimeMillis());
            // Release bodies have no "debug" key at all, rather than false.
            if (debug) {
                body.put("debug", true);
            }
        } catch (JSONException ignored) {
            // the keys are never null
        }
        return body;
    }
}
