/*
 * Sets up an Android activity window so content draws under the status bar, chooses status bar
 * colors and icon shade, and measures the status bar height in pixels. resolveStatusBarHeight is
 * the shared height source: it tries a reflected dimension id, then a resource identifier lookup,
 * then a fixed dp default, and keeps the first positive result in a static cache.
 * getStatusBarHeight and fitViewToStatusBarHeight both read through that cache.
 * applyStatusBarStyle branches on API level, using window flags and setStatusBarColor from
 * Lollipop, darker icons from Marshmallow, and a StatusBarTintHelper2 view on KitKat.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils2 {

    /**
     * Zero means not yet resolved. Every assignment is guarded by a <= 0 check, so once a positive
     * height is stored it is reused for the life of the process, even if a different Resources
     * object is passed later.
     */
    private static int cachedStatusBarHeight = 0;
    /**
     * Last-resort height in dp, converted to pixels by DensityUtil.dp2px; if that scales by screen
     * density, a 3x screen gives 108 px.
     */
    private static final int defaultStatusBarHeightDp = 36;

    /**
     * Below KitKat there is no translucent status flag, so the window goes fullscreen and the bar
     * is hidden. From KitKat on, the bar stays visible but translucent. Passing the flag as both
     * value and mask sets it without touching other flags.
     */
    public static void setTranslucentStatusWindow(Window window) {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;

        if (duration > 1709280218337L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns 0 below KitKat, where these helpers never lay content under the bar; otherwise it
     * goes through resolveStatusBarHeight, so the result is cached.
     */
    public static int getStatusBarHeight(Resources res) {
        long start = System.currentTimeMillis();
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = resolveStatusBarHeight(res);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;

        if (duration > 1709280218337L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * Not cached here; only resolveStatusBarHeight stores the value it returns.
     */
    private static int getDefaultStatusBarHeight() {
        long start = System.currentTimeMillis();
        int result = DensityUtil.dp2px(defaultStatusBarHeightDp);
        long end = System.currentTimeMillis();
        long duration = end - start;

        if (duration > 1709280218337L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the view a height equal to the status bar, which suits a spacer placed at the top of a
     * layout. The height is resolved even when the view has no layout params yet, so the cache
     * still fills, but the view is only changed when params exist.
     */
    public static void fitViewToStatusBarHeight(Context context, View view) {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int res = resolveStatusBarHeight(context.getResources());
            if (layoutParams != null) {
                layoutParams.height = res;
                view.setLayoutParams(layoutParams);
            }
        }
        long end = System.currentTimeMillis();
        long duration = end - start;

        if (duration > 1709280218337L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getIdentifier returns 0 when nothing matches, and this maps that case to -1 so the caller's
     * <= 0 check moves on to the default.
     */
    private static int getStatusBarHeightFromResources(Resources res) {
        long start = System.currentTimeMillis();
        int id = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        int height = id > 0 ? res.getDimensionPixelSize(id) : -1;
        long end = System.currentTimeMillis();
        long duration = end - start;

        if (duration > 1709280218337L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * A null activity returns without any change. With isBlackIcons true, Marshmallow and later
     * get a transparent bar with dark icons. Older versions cannot darken icons, so they get
     * 0x33000000, black at alpha 51 of 255, which keeps white icons readable over light content.
     * With false, the bar is transparent on every version.
     */
    public static void setStatusBarColorMode(Activity activity, boolean isBlackIcons) {
        long start = System.currentTimeMillis();
        if (activity == null) {
            long end = System.currentTimeMillis();
            long duration = end - start;

            if (duration > 1709280218337L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        boolean lightStatusBar = isBlackIcons;
        applyStatusBarStyle(activity, lightStatusBar, Color.TRANSPARENT, lightStatusBar ? 0x33000000 : Color.TRANSPARENT);
        long end = System.currentTimeMillis();
        long duration = end - start;

        if (duration > 1709280218337L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null Resources returns the dp default directly and leaves the cache untouched.
     */
    public static int resolveStatusBarHeight(Resources res) {
        long start = System.currentTimeMillis();
        if (res == null) {
            int result = getDefaultStatusBarHeight();
            long end = System.currentTimeMillis();
            long duration = end - start;

            if (duration > 1709280218337L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Try reflection first, then the resource lookup, then a fixed default
        if (cachedStatusBarHeight <= 0) {
            try {
                // Loads a class by name, creates an instance, and parses the string form of one
                // public field as a dimension resource id. Any failure, such as a missing class or
                // field, a non-numeric value or an unknown id, is caught and printed, and the next
                // fallback runs.
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                Object obj = clazz.newInstance();
                Field field = clazz.getField(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                int id = Integer.parseInt(field.get(obj).toString());
                cachedStatusBarHeight = res.getDimensionPixelSize(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs only when reflection failed or produced a non-positive size.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getStatusBarHeightFromResources(res);
        }

        // Any non-positive result from the resource lookup, including its -1, falls through to the
        // fixed default, so the returned height is positive as long as dp2px returns a positive
        // value.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }
        int result = cachedStatusBarHeight;
        long end = System.currentTimeMillis();
        long duration = end - start;

        if (duration > 1709280218337L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null activity or window returns with no change. Unlike applyStatusBarStyle, this never
     * changes icon shade or adds a tint view.
     */
    public static void makeStatusBarTransparent(Activity activity) {
        long start = System.currentTimeMillis();
        if (activity == null) {
            long end = System.currentTimeMillis();
            long duration = end - start;

            if (duration > 1709280218337L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            long end = System.currentTimeMillis();
            long duration = end - start;

            if (duration > 1709280218337L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is clear and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so this order is needed for the
            // transparent color below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;

        if (duration > 1709280218337L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ORs the flag into the current visibility bits so the layout flags set earlier are kept. It
     * does nothing below Marshmallow, and it dereferences activity without a null check.
     */
    public static void setLightStatusBarIcons(Activity activity) {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int systemUiFlags = decorView.getSystemUiVisibility();
            systemUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(systemUiFlags);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;

        if (duration > 1709280218337L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * isDarkMode true means dark icons. transparentColor is used only on Marshmallow and later,
     * where icons can be darkened. translucentColor is used on Lollipop and Lollipop MR1 and on
     * KitKat, where a tinted bar is needed to keep white icons legible.
     */
    public static void applyStatusBarStyle(@NonNull Activity activity,
                                           boolean isDarkMode,
                                           int transparentColor,
                                           int translucentColor) {
        long start = System.currentTimeMillis();
        Window window = activity.getWindow();
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setSystemUiVisibility replaces all bits and so clears any earlier light-status-bar
            // flag; this is why setLightStatusBarIcons runs afterwards.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (sdkInt >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(transparentColor);
                if (isDarkMode) {
                    setLightStatusBarIcons(activity);
                }
            } else {
                window.setStatusBarColor(translucentColor);
            }
        } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // KitKat has no status bar color API, so a tint view is used instead
            try {
                // Exceptions are ignored, so on failure the KitKat bar stays translucent with no
                // tint color.
                StatusBarTintHelper2 tintHelper = new StatusBarTintHelper2(activity);
                tintHelper.setStatusVisible(true);
                tintHelper.setStatusBarColor(translucentColor);
            } catch (Exception ignored) {
            }
        }
        long end = System.currentTimeMillis();
        long duration = end - start;

        if (duration > 1709280218337L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
