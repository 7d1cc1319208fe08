/*
 * Lazily creates one shared provider bound to the application context and reads device facts from
 * it through system services. The first call with a non-null context fixes the context for all
 * later callers, and methods that would need ungranted data return an empty string.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads device facts for DeviceInfoHelper2 from the system services; what needs a permission the app does not
 * hold (IMEI, SIM serial, MAC) is empty.
 */
public final class DeviceInfoProvider {

    /**
     * Set once by the first getInstance call with a non-null context; never replaced.
     */
    private static DeviceInfoProvider instance;

    private final Context context;

    private DeviceInfoProvider(Context context) {
        // Falls back to the given context when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DeviceInfoProvider getInstance(Context context) {
        // A null context before creation returns null; after creation any later context is
        // ignored.
        if (instance == null && context != null) {
            instance = new DeviceInfoProvider(context);
        }
        return instance;
    }

    /** The provider for the facts that need no permission; the same provider here. */
    public static DeviceInfoProvider getBasicInstance(Context context) {
        return getInstance(context);
    }

    /**
     * Tells whether getInstance has already succeeded, without needing a context.
     */
    public static synchronized boolean isAvailable() {
        return instance != null;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getMacAddress() {
        return "";
    }

    /** Those of the given packages that are installed. */
    public List<String> getInstalledApps(List<String> packages) {
        // Keeps the input order; a package listed twice is added twice if installed.
        List<String> installed = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (String name : packages) {
            try {
                pm.getPackageInfo(name, 0);
                installed.add(name);
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return installed;
    }

    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getCarrier() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty string when the telephony service is absent.
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public String getSimSerial() {
        return "";
    }

    public String getProcessName() {
        return Application.getProcessName();
    }

    public String getRegion() {
        return Locale.getDefault().getCountry();
    }

    public String getWifiName() {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The system's SSID is returned as given, which wraps a known name in double quotes.
        return wm == null || wm.getConnectionInfo() == null ? "" : wm.getConnectionInfo().getSSID();
    }

    public String getImei() {
        return "";
    }

    public String getGateway() {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm == null || wm.getDhcpInfo() == null) {
            return "";
        }
        int ip = wm.getDhcpInfo().gateway;
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }

    public boolean hasPermissions(List<String> permissions) {
        // Stops at the first denied permission; an empty list yields true.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
