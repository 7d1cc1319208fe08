/*
 * Shows or dismisses a dialog only when its context leads to an activity that is neither finishing
 * nor destroyed, or to no activity at all.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Shows and dismisses dialogs only while their activity is alive (a dead activity's window would throw).
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    private static boolean isAlive(Dialog dialog) {
        Context context = dialog.getContext();
        // Unwraps context wrappers until an Activity or a non-wrapper is reached.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A context with no activity behind it counts as alive.
        return !(context instanceof Activity) || !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }

    public static void show(Dialog dialog) {
        // Skips a dialog already showing, so a second call does nothing.
        if (dialog != null && !dialog.isShowing() && isAlive(dialog)) {
            dialog.show();
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing() && isAlive(dialog)) {
            dialog.dismiss();
        }
    }
}
