/*
 * Static shortcuts for reading device and environment details. Each method looks up a
 * DeviceInfoProvider for the given context and forwards one call to it. When the lookup yields
 * null, the method returns null, or false for the boolean checks, instead of throwing.
 * getDeviceBrand and getProcessName use getBasicInstance; every other method uses getInstance, so
 * the two lookups can fail separately.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class DeviceInfoHelper2 {
    /**
     * Goes through getBasicInstance rather than getInstance, so the brand can still come back when
     * the full provider lookup returns null.
     */
    public static String getDeviceBrand(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getBasicInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getDeviceBrand();
    }

    public static String getMacAddress(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getMacAddress();
    }

    /**
     * The raw List comes straight from the provider, and the caller's list is passed on untouched.
     * A null result means no provider was found, which callers must tell apart from an empty list.
     */
    public static List getInstalledApps(Context context, List<String> list) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getInstalledApps(list);
    }

    public static String getAndroidId(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getAndroidId();
    }

    public static String getCarrier(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getCarrier();
    }

    public static String getSimSerial(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getSimSerial();
    }

    /**
     * Like getDeviceBrand, this uses the basic provider lookup.
     */
    public static String getProcessName(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getBasicInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getProcessName();
    }

    public static String getRegion(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getRegion();
    }

    public static String getWifiName(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getWifiName();
    }

    /**
     * Both conditions must hold: an instance must be obtainable and the static isAvailable must be
     * true. The instance is fetched only for its null check and is then discarded.
     */
    public static boolean isSupported(Context context) {
        if (DeviceInfoProvider.getInstance(context) == null) {
            return false;
        }
        return DeviceInfoProvider.isAvailable();
    }

    public static String getImei(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getImei();
    }

    public static String getGateway(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        if (provider == null) {
            return null;
        }
        return provider.getGateway();
    }

    /**
     * False here can mean either that no provider was found or that the provider said no; the
     * caller cannot tell which.
     */
    public static boolean hasPermissions(Context context, List<String> list) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        if (provider == null) {
            return false;
        }
        return provider.hasPermissions(list);
    }
}
