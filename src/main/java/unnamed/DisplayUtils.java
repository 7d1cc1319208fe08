/*
 * Static helpers for Android window and display work. They toggle and test full-screen window
 * flags, convert between dp, sp and px, measure the screen, navigation bar and action bar, and
 * read locale, package, settings, storage and network state. Width and height queries all go
 * through getScreenSize, which starts from DisplayMetrics and overwrites those values with
 * real-size results when the calls succeed. getAvailableWidth and getUsableHeight then subtract
 * navigation-bar space depending on orientation, SDK level and RomUtils2 checks. Settings keys and
 * reflective class and method names come from StringDecoder, and one device-feature answer is
 * cached in a static field after its first query.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {
    /**
     * These settings keys are decoded once when the class loads and then passed to the Settings
     * getters, where a key with no stored value reads as 0.
     */
    private static final String unusedName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureSwitchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String navBarHiddenKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read once from the system resources at class load, so dpToPx and pxToDp ignore any
     * per-context density, while the Context-taking variants read the density on every call.
     */
    public static final float screenDensity = Resources.getSystem().getDisplayMetrics().density;

    public static void enableFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void disableFullScreen(final Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static boolean isFullScreen(Activity activity) {
        // Masks the window flags so that only the full-screen bit decides the result; the
        // FLAG_LAYOUT_NO_LIMITS bit set by enableFullScreen is not checked.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static boolean isNotFullScreen(Context activity) {
        // A Context that is not an Activity has no window to inspect, so it counts as not full
        // screen.
        return !(activity instanceof Activity) || (((Activity)activity).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
    
    public static boolean isCountryMatch(Context activity) {
        // From API 24 the first entry of the configuration's LocaleList is the primary locale, and
        // older levels read the single legacy locale field; the country code is compared
        // case-insensitively with a decoded string.
        if (Build.VERSION.SDK_INT >= 24) {
            return activity.getResources().getConfiguration().getLocales().get(0).getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else {
            return activity.getResources().getConfiguration().locale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLocaleTag(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = configuration.getLocales().get(0);
        }
        else {
            locale = configuration.locale;
        }
        // Joins the language code and the country code with a decoded string; either part is empty
        // when the locale lacks it.
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int dpToPxContext(Context context, int dpValue) {
        // Adding 0.5 before the cast rounds positive values to the nearest integer: 10 dp at
        // density 2.75 is 27.5 + 0.5 = 28.0, which gives 28 px.
        return (int)(dpValue * getDensity(context) + 0.5);
    }

    public static int pxToDpContext(Context context, int pxValue) {
        // Example: 100 px at density 3.0 gives 33.33 + 0.5, which truncates to 33 dp.
        return (int)(pxValue / getDensity(context) + 0.5);
    }

    public static int spToPx(Context context, int sp) {
        // Uses scaledDensity, which includes the user's font scale, so sp sizes follow text-size
        // settings.
        return (int)(sp * getScaledDensity(context) + 0.5);
    }

    public static int pxToSp(Context context, int pxValue) {
        return (int)(pxValue / getScaledDensity(context) + 0.5);
    }

    public static int dpToPx(int dp) {
        // Same rounding as dpToPxContext, but with the density captured at class load.
        return (int)(dp * screenDensity + 0.5f);
    }

    public static int pxToDp(float pxValue) {
        return (int)(pxValue / screenDensity + 0.5f);
    }

    public static boolean isPackageInstalled(Context context, String pkg) {
        try {
            // Flags 0 asks for no extra package details; an unknown package throws
            // NameNotFoundException, which the catch turns into false.
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkg, 0);

            return pi != null;
        }
        catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getActivityWidth(Activity activity) {
        // The WindowSizeHelper result becomes forceNoNavBar, which chooses the navigation-bar
        // adjustment that getAvailableWidth applies.
        return getAvailableWidth(activity, WindowSizeHelper.isNavBarExcluded(activity));
    }

    public static int getViewWidth(View v) {
        return getAvailableWidth(v.getContext(), WindowSizeHelper.isNavBarExcluded(v));
    }

    /**
     * Returns a new two-element array on each call: index 0 holds the width and index 1 the
     * height, in pixels.
     */
    public static int[] getScreenSize(Context context) {
        return getRealScreenSize(context);
    }

    /**
     * Builds the size in up to three stages, and each stage overwrites the previous values only if
     * it finishes without an exception: DisplayMetrics first, then two reflectively named
     * no-argument getters, then a real-size query on API 17 and later.
     */
    private static int[] getRealScreenSize(Context context) {
        int[] display = new int[2];
        // The system service name is a decoded string, and the result is cast to WindowManager.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        Display defaultDisplay = wm.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        try {
            // If this call succeeds and the next one throws, width keeps the reflective value
            // while height keeps the metrics value.
            width = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(defaultDisplay);
            height = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(defaultDisplay);
        }
        catch (Exception ignored) {
        }

        // getRealSize exists only from API 17, so this guard keeps older devices from calling it.
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                defaultDisplay.getRealSize(realSize);
                // getRealSize fills the point, which is then passed to a reflectively named
                // Display method; width and height are copied only after both calls return, so an
                // exception here keeps the earlier values even though the point is already filled.
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class)
                                .invoke(defaultDisplay, realSize);
                width = realSize.x;
                height = realSize.y;

            }
            catch (Exception ignored) {
            }
        }

        display[0] = width;
        display[1] = height;

        return display;
    }

    /**
     * forceNoNavBar selects the branch. Without it, space is removed only for landscape devices
     * that match brandHasKeyword below API 26; with it, only for landscape devices that match
     * brandIsOther and whose secure flag is non-zero.
     */
    private static int getAvailableWidth(Context context, boolean forceNoNavBar) {
        int[] display = getScreenSize(context);
        int width = display[0];

        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!forceNoNavBar) {
            if (isLandscape && RomUtils2.brandHasKeyword() && Build.VERSION.SDK_INT < 26) {
                // Subtracts twice the navigation-bar height: a 2340 px landscape width with a 126
                // px bar returns 2340 - 252 = 2088.
                return width - NavBarUtils.getNavBarHeight(context) * 2;
            }
            return width;
        }

        // isSecureFlagOff is true when the setting is 0 or absent, so this branch needs the secure
        // flag to hold a non-zero value.
        if (isLandscape && RomUtils2.brandIsOther() && !isSecureFlagOff(context)) {
            int[] windowSize = WindowSizeHelper.getWindowSize(context);
            // Index 1 of the window size, its height, is subtracted from the screen width.
            return width - windowSize[1];
        }
        return width;
    }

    public static int getAvailableHeight(Activity activity) {
        return getUsableHeight(activity, WindowSizeHelper.isNavBarExcluded(activity));
    }

    public static int getViewHeight(View view) {
        return getUsableHeight(view.getContext(), WindowSizeHelper.isNavBarExcluded(view));
    }

    private static int getUsableHeight(Context context, boolean forceNoNavBar) {
        // Portrait counterpart of the first branch in getAvailableWidth; when forceNoNavBar is
        // true, the height is returned without any adjustment.
        int height = getScreenSize(context)[1];
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (!forceNoNavBar && isPortrait && RomUtils2.brandHasKeyword() && Build.VERSION.SDK_INT < 26) {
            return height - NavBarUtils.getNavBarHeight(context) * 2;
        }
        return height;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static int getRealScreenHeight(Context context) {
        // Starts from the metrics height and adds the bar's resource height only when RomUtils2
        // reports a manufacturer match and the hidden setting is non-zero.
        int screenHeight = getDisplayMetrics(context).heightPixels;
        if (RomUtils2.isManufacturerMatch() && isNavigationBarHidden(context)) {
            screenHeight += getNavBarHeightRes(context);
        }
        return screenHeight;
    }

    public static int getNavigationBarHeight(Context context) {
        // A device with a permanent menu key or a hardware back key is treated as having no
        // on-screen bar and reports 0.
        if (!hasSoftNavigationBar(context)) return 0;
        int navBarRes = getNavBarHeightRes(context);
        // getNavBarHeightRes returns -1 when the resource is not found, so any non-negative value,
        // including 0, is taken as the answer.
        if (navBarRes >= 0) {
            return navBarRes;
        }
        // Fallback: the real screen height minus getRealScreenHeight, for example 2400 - 2274 =
        // 126 px.
        return getScreenSize(context)[1] - getRealScreenHeight(context);
    }

    private static int getNavBarHeightRes(Context context) {
        Resources res = context.getResources();
        // The resource name, type and package are all decoded strings; getIdentifier returns 0
        // when no such resource exists.
        int id = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (id > 0) {
            return res.getDimensionPixelSize(id);
        }
        // -1 marks a missing resource, which keeps it distinct from a real zero-height dimension.
        return -1;
    }

    public static boolean isNavigationBarHidden(Context context) {
        // Reads Settings.Global with a default of 0, so a missing key counts as not hidden.
        return Settings.Global.getInt(context.getContentResolver(), navBarHiddenKey, 0) != 0;
    }

    public static boolean hasSoftNavigationBar(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        boolean hasMenuKey = vc.hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // Both keys must be absent; either hardware key alone means there is no soft bar.
        return !hasMenuKey && !hasBackKey;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Takes one of two routes. On a manufacturer match it looks up a named dimension resource;
     * otherwise it instantiates a reflectively loaded class and reads one of its fields as a
     * resource id. The result stays 0 when the id is not positive or when any reflective step
     * throws.
     */
    public static int getSystemDimensionPixels(Context context) {
        int result = 0;
        if (RomUtils2.isManufacturerMatch()) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        else {
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The field value is parsed through toString, so any field whose text is an
                // integer is accepted as a resource id.
                int x = Integer.parseInt(field.get(obj).toString());
                if (x > 0) {
                    result = context.getResources().getDimensionPixelSize(x);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static int getActionBarHeight(Context context) {
        int result = 0;

        TypedValue tv = new TypedValue();
        // resolveAttribute returns false when the theme does not define actionBarSize, and the
        // result then stays 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // tv.data holds a complex dimension, which complexToDimensionPixelSize converts to
            // pixels using the current display metrics.
            result = TypedValue.complexToDimensionPixelSize(tv.data,context.getResources().getDisplayMetrics());
        }
        return result;
    }

    /**
     * null until the first isSpecialDevice call; after that it holds the combined feature result
     * for the life of the process.
     */
    private static Boolean cachedHasFeature = null;

    public static final boolean isSpecialDevice(Context context) {
        // Only the first call queries PackageManager; later calls return the cached value whatever
        // context they pass.
        if (cachedHasFeature == null) {
            PackageManager packageManager = context.getPackageManager();
            boolean hasFeatureValue = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasFeatureFallbackValue = packageManager.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The presence of either decoded feature name is enough.
            cachedHasFeature = hasFeatureValue || hasFeatureFallbackValue;
        }
        return cachedHasFeature;
    }

    public static boolean isSecureSwitchOn(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), secureSwitchKey, 0) != 0;
    }

    public static boolean isReflectiveFeatureEnabled(Context context) {
        // Three outcomes: false when the reflective flag is off or cannot be read, the secure
        // switch setting when brandContainsEither matches, and true otherwise.
        if (!checkReflectiveFlag()) return false;
        if (RomUtils2.brandContainsEither()) return isSecureSwitchOn(context);
        return true;
    }

    /**
     * Calls a static no-argument factory on a reflectively loaded class, then a no-argument
     * boolean method on the object it returns; setAccessible allows both to be non-public. Any
     * exception, such as a missing class, a null instance or a non-boolean result, is printed and
     * the method returns false.
     */
    private static boolean checkReflectiveFlag() {
        boolean flag = false;
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Method factoryMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            factoryMethod.setAccessible(true);
            Object instance = factoryMethod.invoke(null);

            Method flagMethod = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagMethod.setAccessible(true);
            flag = (boolean) flagMethod.invoke(instance);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static boolean hasMenuKey(Context context) {
        // Below API 11 a menu key is assumed, API 11 to 13 report false, and from API 14
        // ViewConfiguration answers.
        if (Build.VERSION.SDK_INT < 11)
            return true;
        if (Build.VERSION.SDK_INT >= 14) {
            ViewConfiguration cfg = ViewConfiguration.get(context);
            return cfg.hasPermanentMenuKey();
        }
        return false;
    }

    @TargetApi(17)
    public static boolean isGlobalFlagOff(Context context) {
        // Settings.Global needs API 17, hence the annotation; a missing key reads as 0 and
        // therefore as off.
        return Settings.Global.getInt(context.getContentResolver(), globalFlagKey, 0) == 0;
    }

    public static boolean hasExpectedStorageState() {
        // equals is called on the decoded constant, so a null storage state gives false instead of
        // an exception.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static boolean isSecureFlagOff(Context context) {
        // True when the secure setting is 0 or absent; getAvailableWidth tests the negation of
        // this.
        return Settings.Secure.getInt(context.getContentResolver(), secureFlagKey, 0) == 0;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Any active NetworkInfo makes this true without checking its connected state, and no
        // active network gives false.
        return info != null;
    }
}
