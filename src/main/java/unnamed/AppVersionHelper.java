/*
 * Reads the app's version name from the package manager once and caches it in static fields.
 * Integer parts split from that name are cached the same way, each computed lazily on its first
 * request.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionHelper {
    private static String versionName;
    /**
     * -1 marks a part that has not been parsed yet. It stays -1 when the name has too few parts,
     * so the split is repeated on every later call.
     */
    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;
    private static String versionTriplet;

    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            // Parts come from splitting the version name by a decoded separator. A name that
            // splits into ["3", "14"] gives a minor of 14, while the patch stays -1. A part that
            // is not numeric makes Integer.parseInt throw NumberFormatException, which is not
            // caught here.
            String[] versionSplit = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versionSplit.length >= 2) {
                minorVersion = Integer.parseInt(versionSplit[1]);
            }
        }
        return minorVersion;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String[] versionSplit = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versionSplit.length >= 3) {
                patchVersion = Integer.parseInt(versionSplit[2]);
            }
        }
        return patchVersion;
    }

    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String[] versionSplit = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versionSplit.length != 0) {
                majorVersion = Integer.parseInt(versionSplit[0]);
            }
        }
        return majorVersion;
    }

    public static String getVersionTriplet(Context context) {
        // Only major and minor are joined, with a decoded separator between them. A cached empty
        // string also counts as unset and is rebuilt.
        if (versionTriplet == null || versionTriplet.equals("")) {
            versionTriplet = getMajorVersion(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        }
        return versionTriplet;
    }

    public static String getVersionName(Context context) {
        if (versionName == null) { //获取版本号
            PackageManager manager = context.getPackageManager();
            // A failed lookup is only printed. versionName stays null, so the next call tries
            // again, and callers receive "" in the meantime.
            try {
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                versionName = info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName == null ? "" : versionName;
    }
}
