package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The activity on top and the app's context, for the download dialogs; restart() starts the app anew.
 */
public final class ActivityTracker2 {

    /**
     * Built eagerly when the class loads; there is only ever this one instance.
     */
    private static final ActivityTracker2 INSTANCE = new ActivityTracker2();

    private ActivityTracker2() {
    }

    public static ActivityTracker2 getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    public Context getContext() {
        return AppHelper.getApplication();
    }

    /** Starts the app's launcher activity in a fresh task. */
    public void restart() {
        Context context = getContext();
        // Null when the package has no launcher activity, and then nothing is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // NEW_TASK is required to start from an application context. CLEAR_TASK drops the old
            // task's activities, so the launcher starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
