package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Runs before a translucent activity's onCreate: Android 8.0 refuses a fixed orientation for a translucent activity
 * (it throws in onCreate), so there its declared orientation is cleared first.
 */
public final class ActivityHooks {

    private ActivityHooks() {
    }

    public static void beforeCreate(Activity activity) {
        // Only API 26 exactly is affected. Every other level returns at once.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return;
        }
        try {
            // mActivityInfo is a private framework field. If it is missing or inaccessible, the
            // catch below leaves the orientation as declared.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info != null) {
                // An unspecified orientation lets the translucent activity pass the check in
                // onCreate, so this must run before super.onCreate.
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (ReflectiveOperationException ignored) {
            // the framework has no such field: nothing to clear
        }
    }
}
