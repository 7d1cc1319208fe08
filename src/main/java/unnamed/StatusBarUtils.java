/*
 * Static status bar and window helpers for activities. Every method except getNavigationBarHeight
 * passes its arguments unchanged to a StatusBarUtils2 method and returns that method's result, if
 * there is one. getNavigationBarHeight instead reads the platform's navigation bar dimension
 * itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarUtils {


    /**
     * light, bgColor and bgAlpha go straight to applyStatusBarStyle, which decides how they are
     * applied.
     */
    public static void setStatusBarStyle(@NonNull Activity activity, boolean light, int bgColor, int bgAlpha) {
        long start = System.currentTimeMillis();
        StatusBarUtils2.applyStatusBarStyle(activity, light, bgColor, bgAlpha);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The parameter is a Resources object despite its name, and the height returned is whatever
     * resolveStatusBarHeight reports.
     */
    public static int getStatusBarHeight(Resources context) {
        long start = System.currentTimeMillis();
        int height = StatusBarUtils2.resolveStatusBarHeight(context);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }


    /**
     * This calls makeStatusBarTransparent and makes no other window change.
     */
    public static void applyWindowFlags(Activity activity) {
        long start = System.currentTimeMillis();
        StatusBarUtils2.makeStatusBarTransparent(activity);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The context and view reach fitViewToStatusBarHeight unchanged, and the context may be any
     * Context rather than only an activity.
     */
    public static void adjustForView(Context activity, View startActionBar) {
        long start = System.currentTimeMillis();
        StatusBarUtils2.fitViewToStatusBarHeight(activity, startActionBar);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static int getNavigationBarHeight(Resources resources) {
        long start = System.currentTimeMillis();
        // getIdentifier returns 0 when the android package has no such dimen, so the height falls
        // back to 0 instead of calling getDimensionPixelSize with an invalid id, which would throw
        // Resources.NotFoundException. For example, a 48dp dimen on a density-3.0 display gives
        // 144 pixels.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = id > 0 ? resources.getDimensionPixelSize(id) : 0;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }


    /**
     * Takes the Window directly, so the caller chooses which window is changed.
     */
    public static void setWindowTranslucent(Window frame) {
        long start = System.currentTimeMillis();
        StatusBarUtils2.setTranslucentStatusWindow(frame);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * This only calls setLightStatusBarIcons, and no other full-screen change is made here.
     */
    public static void setFullScreen(Activity activity) {
        long start = System.currentTimeMillis();
        StatusBarUtils2.setLightStatusBarIcons(activity);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The light flag goes to setStatusBarColorMode as is.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        long start = System.currentTimeMillis();
        StatusBarUtils2.setStatusBarColorMode(activity, light);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217775L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
