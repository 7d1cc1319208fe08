/*
 * Helpers for Android notification permissions and the status bar. The permission check picks a
 * path by API level: the platform compat call from N, a reflective AppOpsManager lookup on KitKat
 * up to N, and a fixed true below that. The channel check builds on that result. The settings
 * opener and the status-bar collapser share no state, and both absorb failures rather than
 * throwing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {

    /**
     * Builds one intent per device case, each carrying this package's name, and adds
     * FLAG_ACTIVITY_NEW_TASK so a non-activity context can start it.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes before the SDK checks, so a matching device takes this branch
        // whatever its API level.
        if(isSpecialModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if(Build.VERSION.SDK_INT > 21) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }

    /**
     * Compares the decoded string with Build.MODEL exactly, so case and spacing must match.
     */
    public static boolean isSpecialModel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    /**
     * The result is true on API levels where no check exists, false if the reflective path fails,
     * and otherwise what the system reports.
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            return manager.areNotificationsEnabled();
        }
        // KitKat up to N has no public query, so the op is checked through AppOpsManager by
        // reflection.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_METHOD, int.class, int.class, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_FIELD_NAME);
            // The field is static, so the object passed to get is ignored; any non-null argument
            // would do.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled; ignored, errored or default modes all give
            // false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Static finals are initialised when the class loads, before any method can run, so the
     * reflective path always sees them set.
     */
    private static final String CHECK_OP_METHOD = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String OP_FIELD_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns false whenever notifications are off for the whole app, even for a channel that is
     * itself enabled.
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        if(!areNotificationsEnabled2(context)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            if(channel == null) {
                // No such channel yet, treat it as enabled
                return true;
            }
            // A channel with IMPORTANCE_NONE is one the user turned off; any other importance
            // counts as enabled.
            return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        // Channels do not exist before O, so the app-wide check already decided.
        return true;
    }

    public static void collapseStatusBar(Context context) {
        Object statusBarService = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns quietly when the service is missing, since there is nothing to invoke on.
        if(statusBarService == null) return;
        try {
            Class<?> statusbarManager = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method collapseStatusBarMethod;
            // The method name differs between API 16 and below and later levels, so one of two
            // names is chosen.
            if(Build.VERSION.SDK_INT <= 16) {
                collapseStatusBarMethod = statusbarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                collapseStatusBarMethod = statusbarManager.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reflection errors are printed and swallowed, so a failed collapse has no effect on
            // the caller.
            collapseStatusBarMethod.setAccessible(true);
            collapseStatusBarMethod.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
