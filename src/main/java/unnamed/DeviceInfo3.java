package unnamed;

import android.content.Context;

/**
 * Device facts the ad SDK's requests and limits use.
 */
public final class DeviceInfo3 {

    /**
     * Static helpers only.
     */
    private DeviceInfo3() {
    }

    public static boolean isNetworkConnected(Context context) {
        return ClientIdUtils.isNetworkConnected(context);
    }

    public static String getAndroidId(Context context) {
        return ClientIdUtils.getAndroidId(context);
    }

    /** The id of this installation (see AppHelper.getOrCreateDeviceId). */
    public static String getDeviceId(Context context) {
        // context is not used; the id belongs to the installation, not to the hardware.
        return AppHelper.getOrCreateDeviceId();
    }

    /** The IMEI needs a permission the app does not ask for: empty. */
    public static String getImei(Context context) {
        return "";
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** The web view's user agent once a web view has given it (ClientIdUtils), else the system's HTTP agent. */
    public static String getCachedUserAgent() {
        String webAgent = ClientIdUtils.getUserAgent();
        if (webAgent != null) {
            return webAgent;
        }
        String agent = System.getProperty("http.agent");
        // Empty when the system has no http.agent either.
        return agent == null ? "" : agent;
    }
}
