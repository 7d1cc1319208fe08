/*
 * On Android 9 and later, lets the activity's window extend into the display cutout along the
 * short edges; on older versions it does nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** Lets a full-screen page draw into the display cutout. */
public final class ActivityStyleHelper {

    public static void setup(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes are changed on this object and then handed back through
            // setAttributes, which is the call that applies them to the window.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }
}
