/*
 * Static helpers that read device, network, locale and package facts from Android system services
 * and settings. Each service or setting is named by a string decoded at run time through
 * StringDecoder. Many readers catch exceptions and return a fallback such as an empty string,
 * null, false or zero. Three values live in static fields shared across the process: an override
 * id that sticks once set, a saved user agent, and a cached large-screen flag.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class ClientIdUtils {
    /**
     * True on API 19 and later; fixed when the class is loaded.
     */
    public static final boolean KITKAT_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    private static String overrideId;
    private static String userAgent;
    /**
     * largeScreenChecked marks largeScreen as already computed, so the check runs once per
     * process.
     */
    private static boolean largeScreenChecked;
    private static boolean largeScreen;
    private static boolean checkLargeScreen(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Masks out the size bits of screenLayout; both large and xlarge pass, because the size
        // constants increase with screen size.
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Returns whatever line number the telephony service reports, which may be null; only a null
     * context yields the empty string.
     */
    public static String getPhoneNumber(Context context) {
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            String nu = tm.getLine1Number();
            return nu;
        }
        return "";
    }

    public static String getCountryCode(Context context) {
        Locale locale = Locale.getDefault();
        String tSimCountryIso = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                tSimCountryIso = tm.getSimCountryIso();
                if (tSimCountryIso != null && !tSimCountryIso.equals("")) {
                    // Combines the lowercase locale language with the lowercase SIM country
                    // through a decoded format pattern, but only when the SIM value is non-empty.
                    tSimCountryIso = String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), locale.getLanguage().toLowerCase(), tSimCountryIso.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }
        // Falls back to the locale's own country whenever the SIM lookup threw, returned null or
        // returned an empty string.
        if (tSimCountryIso == null || tSimCountryIso.equals("")) {
            tSimCountryIso = String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (tSimCountryIso == null) {
            tSimCountryIso = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return tSimCountryIso;
    }

    public static int getScreenWidth(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    public static String getSimOperator4(Context context) {
        // Starts from a decoded default and keeps it when the context is null or the lookup
        // throws; otherwise the service's result replaces it.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        if(context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                result = tm.getSimOperator();
            } catch (Throwable ignored) {}
        }
        return result;
    }

    /**
     * The first call's result is returned for all later calls, even if they pass a different
     * context or the configuration has changed.
     */
    public static boolean isLargeScreen(Context context) {
        if (largeScreenChecked) {
            return largeScreen;
        } else {
            largeScreenChecked = true;
            largeScreen = checkLargeScreen(context);
            return largeScreen;
        }
    }

    /**
     * Returns this package's versionName, or the empty string if the lookup throws.
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(),0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Joins the default display's width and height in pixels with a decoded separator.
        return screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
    }

    /**
     * True only when an active network reports connected. Only NoSuchFieldError is caught, so
     * other exceptions reach the caller.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean result = false;
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        return true;
                    }
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads a secure setting whose key is decoded at run time; returns null for a null context.
     */
    public static String getAndroidId(Context context) {
        if (context != null) {
            return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return null;
    }

    public static String getOverrideId(Context context) {
        // Returns the empty string until a non-empty override has been set through setOverrideId.
        if (TextUtils.isEmpty(overrideId)) {
            return "";
        }
        return overrideId;
    }

    /**
     * Finds the interface that owns the address from getLocalInetAddress and formats its hardware
     * address as uppercase, colon-separated pairs. Any failure, including no address being found,
     * returns null.
     */
    public static String getMacAddress() {
        String macStr = null;
        try {
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(getLocalInetAddress());
            byte[] mac = networkInterface.getHardwareAddress();
            StringBuffer buf = new StringBuffer();
            for (int idx = 0; idx < mac.length; idx++) {
                if (idx != 0) {
                    buf.append(':');
                }
                // Masks the signed byte to 0..255 and pads single digits, so byte -1 becomes ff
                // and 10 becomes 0a, later uppercased to FF and 0A.
                String s = Integer.toHexString(mac[idx] & 255);
                buf.append(s.length() == 1 ? "0" + s : s);
            }
            macStr = buf.toString().toUpperCase();
        } catch (Exception ignored) {
        }

        return macStr;
    }

    /**
     * Same check as isNetworkConnected, but also requires the active network to be Wi-Fi, and
     * catches any Exception.
     */
    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        try {
            if (context != null) {
                ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (mgr != null) {
                    NetworkInfo info = mgr.getActiveNetworkInfo();
                    if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns this package's versionCode, or 0 when the lookup throws.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(),0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Walks interfaces and their addresses in order and returns the first address that is not
     * loopback and whose text lacks a decoded marker. Returns null when none qualify or the
     * enumeration fails.
     */
    public static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface)en_netInterface.nextElement();
                Enumeration en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = (InetAddress)en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(StringDecoder.decode(new byte[]{},
                            new byte[]{})) == -1) {
                        break;
                    } else {
                        // Resets ip to null, so that a rejected address is not returned when the
                        // inner loop runs out.
                        ip=null;
                    }
                }
                // The outer loop stops only after the inner loop has broken on a matching address.
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Maps the active network to a decoded label. Wi-Fi gets one label, three groups of mobile
     * subtypes get one label each, unlisted mobile subtypes get a default, and any other network
     * type gets another. Returns the empty string when there is no active network or a lookup
     * throws.
     */
    public static String getNetworkType(Context context) {
        String result = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return "";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                result = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    result = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    break;
                }
            } else {
                result = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the raw SIM country ISO without a language part. Falls back to the lowercase locale
     * country when the SIM value is missing, empty or unreadable.
     */
    public static String getCountryIsoOrDefault(Context context) {
        String countryIso = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryIso = tm.getSimCountryIso();
            }
        } catch (Throwable ignored) {
        }

        if (countryIso == null || countryIso.equals("")) {
            countryIso  = Locale.getDefault().getCountry().toLowerCase();
        }

        return countryIso;
    }

    /**
     * No exception is caught here, so failures of the service lookup or of getDeviceId reach the
     * caller.
     */
    public static String getDeviceId2(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return tm.getDeviceId();
    }

    /**
     * Only the first non-empty id sticks, and later calls are ignored. Setting null or empty
     * leaves the slot open for the next call.
     */
    public static void setOverrideId(String id) {
        if (TextUtils.isEmpty(overrideId)) {
            overrideId = id;
        }
    }


    /** Keeps the web view's user agent for the requests that send one. */
    public static void saveUserAgent(String ua) {
        userAgent = ua;
    }

    /**
     * Returns null until saveUserAgent has been called.
     */
    public static String getUserAgent() {
        return userAgent;
    }
}
