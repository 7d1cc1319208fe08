/*
 * Device and ROM checks built on Build fields, system properties and screen configuration. The
 * static block loads a properties file from the system root below API 26. It then resolves romName
 * and romVersion through readSystemProperty, which falls back to a reflectively found static
 * method; both values are lowercased and may stay null. The match methods compare romName, brand,
 * manufacturer or model against decoded strings. isVersionSupported and isOlderVersion parse
 * romVersion and also require isBoardOrMarker. The large-screen result is cached in static fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomUtils2 {

    private static final String reservedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tertiaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These four decoded keywords are read by romVersionHasMarker, modelHasKeywordAlt,
     * modelContainsKeyword and brandHasKeyword respectively.
     */
    private static final String romMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKeywordAlt = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    // board name 列表
    private static final String[] boardNames = {};
    /**
     * screenCacheReady guards cachedLargeScreen. Neither field is synchronized, so two threads may
     * both compute, but they store the same value.
     */
    private static boolean screenCacheReady = false;
    private static boolean cachedLargeScreen = false;
    /**
     * The brand is lowercased once at class load, so the brand checks compare against lowercase
     * text.
     */
    private static final String brand = Build.BRAND.toLowerCase();
    private static String romName;
    private static String romVersion;


    static {
        // Inner failures are logged and leave romName or romVersion null. Anything escaping the
        // inner catches is rethrown unchanged through rethrowUnchecked.
        try {
            Properties prop = new Properties();
            // Below API 26 the properties file is consulted first. From API 26 on, only the
            // reflective lookup supplies values.
            if (Build.VERSION.SDK_INT < 26) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    prop.load(fis);
                } catch (Exception e) {
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                } finally {
                    IoUtils.closeQuietly(fis);
                }
            }
            try {
                // The method is invoked with a null target in readSystemProperty, so it must be a
                // static method taking one String.
                Method get = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                romName = readSystemProperty(prop, get, StringDecoder.decode(new byte[]{}, new byte[]{}));
                romVersion = readSystemProperty(prop, get, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }


    /**
     * Calling equals on the decoded literal makes a null romName give false instead of throwing.
     * The other isRomNameMatch variants do the same.
     */
    public static boolean isRomNameMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean hasRomName() {
        return !TextUtils.isEmpty(romName);
    }

    /**
     * 厂商判定
     */
    public static boolean isManufacturerMatch() {
        // The manufacturer needs an exact lowercase match, while the brand checks only need
        // containment.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // 品牌判定 2

    public static boolean brandContains() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ROM 名称判定
    public static boolean isRomNameMatchB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    /**
     * 检查特殊权限
     */
    public static boolean hasSpecialFlag(Context context) {
        // From API 19, checkAppOp decides using op code 24. Older versions test a bit in
        // applicationInfo.flags instead, and any exception gives false.
        if (Build.VERSION.SDK_INT >= 19) {
            return checkAppOp(context, 24);
        }
        try {
            int flags = context.getApplicationInfo().flags;
            return (flags & 0x8000000) == 0x8000000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean modelContainsKeyword() {
        String model = Build.MODEL;
        if (model != null) {
            return model.toLowerCase().contains(modelKeyword);
        }
        return false;
    }

    // ROM 名称判定 2
    public static boolean isRomNameMatchC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Method m = manager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        int.class, int.class, String.class);
                return ((int) m.invoke(manager, op, Binder.getCallingUid(), context.getPackageName())) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean romVersionHasMarker() {
        // The isEmpty guard makes a null or empty romVersion give false.
        return !TextUtils.isEmpty(romVersion) && romVersion.contains(romMarker);
    }

    // ROM 名称判定 3
    public static boolean isRomNameMatchD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    /**
     * 品牌判定 3
     */
    public static boolean brandHasKeyword() {
        return brand.contains(brandKeyword);
    }

    public static boolean modelHasKeywordAlt() {
        String model = Build.MODEL;
        if (model != null) {
            return model.toLowerCase().contains(modelKeywordAlt);
        }
        return false;
    }

    public static boolean isRomNameMatchE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean brandContainsEither() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // 品牌判定 B
    public static boolean brandIsOther() {
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 结果缓存在内存中
    public static boolean isLargeScreenCached(Context context) {
        // After the first call the context argument is ignored, so later calls reflect the
        // configuration seen first.
        if (screenCacheReady) {
            return cachedLargeScreen;
        }
        boolean result = isLargeScreen(context);
        cachedLargeScreen = result;
        screenCacheReady = true;
        return result;
    }

    private static boolean isLargeScreen(Context context) {
        // Masking keeps only the size bits. Both LARGE (3) and XLARGE (4) pass the >= test.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // 检查 board 是否匹配
    public static boolean isBoardOrMarker() {
        return boardMatches(boardNames) || romVersionHasMarker();
    }

    private static boolean boardMatches(String[] boards) {
        String currentBoard = Build.BOARD;
        if (currentBoard == null) {
            return false;
        }
        for (String b : boards) {
            if (currentBoard.equals(b)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The unchecked cast lets a checked Throwable be thrown without declaring it. The
     * RuntimeException return type lets the caller write throw, so the compiler treats the static
     * block as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }


    @Nullable
    private static String readSystemProperty(Properties prop, Method method, String key) {
        // The loaded properties take priority. On a miss the reflective method is tried, invoke
        // failures are swallowed leaving null, and any value found is lowercased.
        String property = prop.getProperty(key);
        if (property == null) {
            try {
                property = (String) method.invoke(null, key);
            } catch (Exception e) {

            }
        }

        if (property != null) {
            property = property.toLowerCase();
        }
        return property;
    }


    /**
     * 检查版本号
     */
    public static boolean isVersionSupported() {
        // Starts as supported. It turns false only when the match splits into exactly three parts
        // and the version is below 5 or below 5.2.4. For example, parts 5,2,3 give false (third
        // part 3 < 4), 5,2,4 and 6,0,0 stay true, and 4,9,9 gives false.
        boolean isVersionSupported = true;
        if (!TextUtils.isEmpty(romVersion)) {
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(romVersion);
            String romVersionRes = null;
            if (matcher.find()) {
                romVersionRes = matcher.group();
            }
            if (!TextUtils.isEmpty(romVersionRes)) {
                String[] romVersionSplit = romVersionRes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Other part counts, a missing match or an empty romVersion all keep the default
                // of true.
                if (romVersionSplit.length == 3) {
                    int version = Integer.parseInt
                            (romVersionSplit[0]);
                    if (version >= 5) {
                        if (version == 5) {
                            int subVersion = Integer.parseInt(romVersionSplit[1]);
                            if (subVersion < 2 || (subVersion == 2 && Integer.parseInt(romVersionSplit[2]) < 4)) {
                                isVersionSupported = false;
                            }
                        }
                    } else {
                        isVersionSupported = false;
                    }
                }
            }
        }
        // Even a supported version returns false unless isBoardOrMarker also holds.
        return isVersionSupported && isBoardOrMarker();
    }

    /**
     * 检查版本号
     */
    public static boolean isOlderVersion() {
        // True only when the first matched part is below 8, for example parts 7,1 give true and
        // 8,0 give false. No match gives false, and isBoardOrMarker is also required.
        boolean isOlderVersion = false;
        if (!TextUtils.isEmpty(romVersion)) {
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher matcher = pattern.matcher(romVersion);
            String romVersionRes = null;
            if (matcher.find()) {
                romVersionRes = matcher.group();
            }
            if (!TextUtils.isEmpty(romVersionRes)) {
                String[] romVersionSplit = romVersionRes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (romVersionSplit.length >= 1) {
                    int version = Integer.parseInt(romVersionSplit[0]);
                    if (version < 8) {
                        isOlderVersion = true;
                    }
                }
            }
        }
        return isOlderVersion && isBoardOrMarker();
    }

}
