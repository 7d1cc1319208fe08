/*
 * Tints the system bars of an activity by placing colored views behind them. The constructor
 * decides from theme attributes and window flags whether the status and navigation bars are
 * translucent, measures the bars through SystemBarConfig, and adds a hidden scrim view to the
 * decor view for each translucent bar. Later setters change the color, drawable, resource, alpha
 * or visibility of those views and do nothing for a bar that is not translucent, since its view
 * was never created. SystemBarConfig also gives insets for keeping content clear of the bars.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class StatusBarTintHelper2 {

    /**
     * Semi-transparent black, alpha 0x99 (about 60%), used as the starting background of both bar
     * views.
     */
    public final static int scrimColor = 0x99000000;

    /**
     * Shared by all instances; below API 19 the static block skips the lookup, so it stays null
     * there too.
     */
    private static String romName;

    // Resolved through a reflectively loaded static method; stays null if the lookup fails.
    static {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class<?> builderClass = Class
                        .forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method rom = builderClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                rom.setAccessible(true);
                // Called as a static method with a null receiver and one String argument; a
                // non-String result fails the cast and lands in the catch.
                romName = (String) rom.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable t) {
                romName = null;
            }
        }
    }

    /**
     * Bar sizes are taken once at construction and are not recomputed later.
     */
    private final SystemBarConfig config;

    /**
     * Created only when the status bar is translucent and null otherwise, which is why every
     * status setter checks statusTranslucent first.
     */
    private View statusBarView;
    private View navBarView;
    /**
     * These two flags gate every setter; navTranslucent is also cleared when no nav bar is
     * measured.
     */
    private boolean statusTranslucent;
    private boolean navTranslucent;
    /**
     * Hold the last requested visibility even when the matching bar view does not exist.
     */
    private boolean statusVisible;
    private boolean navVisible;

    @TargetApi(19)
    public StatusBarTintHelper2(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        if (Build.VERSION.SDK_INT >= 19) {
            // The attributes are requested in this order, so index 0 is status and index 1 is
            // navigation.
            TypedArray typedArray = activity.obtainStyledAttributes(new int[]{
                    android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});

            try {
                statusTranslucent = typedArray.getBoolean(0, false);
                navTranslucent = typedArray.getBoolean(1, false);
            } finally {
                typedArray.recycle();
            }

            int winFlags = window.getAttributes().flags;

            // A window flag set in code also counts: either the theme or the flag can turn
            // translucency on, and neither turns it off.
            if ((winFlags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                statusTranslucent = true;
            }
            if ((winFlags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                navTranslucent = true;
            }
        }
        // Config keeps the flags as passed here; the helper's own navTranslucent may still be
        // cleared just below.
        config = new SystemBarConfig(activity, statusTranslucent, navTranslucent);
        // With no measured nav bar no nav view is added, even if the theme asks for translucency.
        if (!config.hasNavBar()) {
            navTranslucent = false;
        }

        if (statusTranslucent) {
            addStatusBarView( activity, decorView);
        }

        if (navTranslucent) {
            addNavBarView(activity, decorView);
        }
    }

    private void addStatusBarView(Context context, ViewGroup decorView) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // On a small landscape screen the nav bar sits on the right, so the status view stops
        // short of it, e.g. a 1920px-wide screen with a 126px nav bar gives a 1794px status view.
        if (navTranslucent && !config.isLargeScreen()) {
            params.rightMargin = config.getNavBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(scrimColor);
        // Starts hidden; setStatusVisible(true) shows it.
        statusBarView.setVisibility(View.GONE);
        decorView.addView(statusBarView);
    }

    public static String getRomName() {
        return romName;
    }

    private void addNavBarView(Context context, ViewGroup decorView) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // Large screens, or any portrait screen (see isLargeScreen), get a full-width strip at the
        // bottom; the rest get a full-height strip on the right.
        if (config.isLargeScreen()) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(
                    config.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }

        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(scrimColor);
        navBarView.setVisibility(View.GONE);
        decorView.addView(navBarView);
    }

    public void setStatusBarResource(int resId) {
        if (statusTranslucent) {
            statusBarView.setBackgroundResource(resId);
        }
    }

    @TargetApi(11)
    public void setStatusBarAlpha(float alpha) {
        if (statusTranslucent) {
            // View.setAlpha exists from API 11, so on older versions the call is silently skipped.
            if (Build.VERSION.SDK_INT >= 11) {
                statusBarView.setAlpha(alpha);
            }
        }
    }

    /**
     * Applies one drawable to both bars; each half is skipped when its bar is not translucent.
     */
    public void setBarDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    public void setStatusBarColor(int color) {
        if (statusTranslucent) {
            statusBarView.setBackgroundColor(color);
        }
    }

    @TargetApi(11)
    public void setNavBarAlpha(float alpha) {
        if (navTranslucent) {
            if (Build.VERSION.SDK_INT >= 11) {
                navBarView.setAlpha(alpha);
            }
        }
    }

    public void setBarAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    public void setNavBarColor(int color) {
        if (navTranslucent) {
            navBarView.setBackgroundColor(color);
        }
    }

    public void setStatusVisible(boolean visible) {
        statusVisible = visible;
        if (statusTranslucent) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public boolean getStatusVisible() {
        return statusVisible;
    }

    public void setStatusBarDrawable(Drawable drawable) {
        if (statusTranslucent) {
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    public void setNavBarResource(int resId) {
        if (navTranslucent) {
            navBarView.setBackgroundResource(resId);
        }
    }

    public void setBarColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public boolean getNavVisible() {
        return navVisible;
    }

    public void setNavVisible(boolean visible) {
        navVisible = visible;
        if (navTranslucent) {
            navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setBarResource(int resId) {
        setStatusBarResource(resId);
        setNavBarResource(resId);
    }

    public void setNavBarDrawable(Drawable drawable) {
        if (navTranslucent) {
            navBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Holds bar sizes in pixels and the screen shape, worked out once from the activity's
     * resources, plus the translucency flags that the inset getters read.
     */
    public static class SystemBarConfig {
        /**
         * Decoded resource names that the lookups below pass to getIdentifier.
         */
        private static final String statusBarHeightRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarHeightRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarHeightLandscapeRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String navBarWidthRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String hasNavBarRes = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final float smallestWidthDp;
        private final boolean portrait;
        private final boolean hasNavBar;
        private final int navBarWidth;
        private final int navBarHeight;
        private final int statusBarHeight;
        private final int actionBarHeight;
        private final boolean statusTranslucent;
        private final boolean navTranslucent;

        /**
         * Order matters: portrait must be set before computeNavBarHeight, which chooses the
         * portrait or landscape key from it.
         */
        private SystemBarConfig(Activity activity, boolean statusTranslucent, boolean navTranslucent) {
            Resources res = activity.getResources();
            portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = computeSmallestWidthDp(activity);
            statusBarHeight = getInternalDimen(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            actionBarHeight = computeActionBarHeight(activity);
            navBarHeight = computeNavBarHeight(activity);
            navBarWidth = computeNavBarWidth(activity);
            // True only when a positive height was found, so a device flagged with a nav bar but
            // lacking a height resource counts as having none.
            hasNavBar = navBarHeight > 0;

            this.statusTranslucent = statusTranslucent;
            this.navTranslucent = navTranslucent;
        }

        @SuppressLint("NewApi")
        private float computeSmallestWidthDp(Activity activity) {
            DisplayMetrics dm = new DisplayMetrics();
            // getRealMetrics, from API 16, gives the full display size including system bar areas;
            // getMetrics may leave those out.
            if (Build.VERSION.SDK_INT >= 16) {
                Display d = activity.getWindowManager().getDefaultDisplay();
                d.getRealMetrics(dm);
            } else {
                Display display = activity.getWindowManager().getDefaultDisplay();
                display.getMetrics(dm);
            }
            float widthDp = dm.widthPixels / dm.density;
            float heightDp = dm.heightPixels / dm.density;
            // Smaller side in dp, e.g. 1080x1920 px at density 3.0 gives min(360, 640) = 360.
            return Math.min(widthDp, heightDp);
        }

        @TargetApi(14)
        private int computeNavBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14) {
                // No detected nav bar returns 0, which makes hasNavBar false.
                if (checkHasNavBar(context)) {
                    String key;
                    if (portrait) {
                        key = navBarHeightRes;
                    } else {
                        key = navBarHeightLandscapeRes;
                    }
                    return getInternalDimen(res, key);
                }
            }
            return result;
        }

        @TargetApi(14)
        private int computeActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                // tv.data holds the packed theme dimension, converted to pixels with the display
                // density, e.g. 56dp at density 3.0 gives 168px.
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        @TargetApi(14)
        private boolean checkHasNavBar(Context context) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier(hasNavBarRes, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getIdentifier returns 0 when the resource is absent; then the answer falls back to
            // whether the device lacks a hardware menu key.
            if (resourceId != 0) {
                boolean hasNav = res.getBoolean(resourceId);
                // Two specific values of romName override the resource flag.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName)) {
                    hasNav = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName)) {
                    hasNav = true;
                }
                return hasNav;
            } else {
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        private int getInternalDimen(Resources res, String key) {
            int resourceId = res.getIdentifier(key, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing resource gives 0, so callers treat an absent dimension as no bar.
            if (resourceId > 0) {
                int sizeOne = res.getDimensionPixelSize(resourceId);
                return sizeOne;
            }
            return 0;
        }

        @TargetApi(14)
        private int computeNavBarWidth(Context context) {
            int result = 0;
            Resources res = context.getResources();
            if (Build.VERSION.SDK_INT >= 14) {
                if (checkHasNavBar(context)) {
                    return getInternalDimen(res, navBarWidthRes);
                }
            }
            return result;
        }

        public boolean hasNavBar() {
            return hasNavBar;
        }

        /**
         * Status height counts only when that bar is translucent; action bar height is added on
         * request, e.g. 72px + 168px = 240px.
         */
        public int getTopInset(boolean withActionBar) {
            int inset = 0;
            if (statusTranslucent) {
                inset = statusBarHeight;
            }
            return inset + (withActionBar ? getActionBarHeight() : 0);
        }

        public boolean isLargeScreen() {
            // True for any portrait screen whatever its width; in landscape only when the smaller
            // side is at least 600dp. This picks bottom versus right placement of the nav bar.
            return smallestWidthDp >= 600 || portrait;
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        /**
         * Nonzero only for a translucent nav bar on the right, that is landscape below 600dp.
         */
        public int getRightInset() {
            int inset = 0;
            if (navTranslucent) {
                if (!isLargeScreen()) {
                    inset = getNavBarWidth();
                }
            }
            return inset;
        }

        /**
         * Nonzero only for a translucent nav bar at the bottom, so at most one of the right and
         * bottom insets is nonzero.
         */
        public int getBottomInset() {
            int inset = 0;
            if (navTranslucent) {
                if (isLargeScreen()) {
                    inset = getNavBarHeight();
                }
            }
            return inset;
        }

        public int getActionBarHeight() {
            return actionBarHeight;
        }
    }
}
