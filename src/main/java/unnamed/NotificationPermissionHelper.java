/*
 * Checks whether the app may post notifications and opens a system settings screen for the app.
 * isNotificationEnabled picks its method by SDK level, using reflection on AppOpsManager between
 * KITKAT and N. openNotificationSettings builds a settings intent whose form depends first on the
 * device model, via isTargetModel, and then on the SDK level. The reflected method and field names
 * come from the two static fields, so both must name members that exist on AppOpsManager for the
 * reflection path to succeed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionHelper {

    private static final String opCheckMethod = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 判断 通知栏权限是否可用
     * true 可用
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {

        long startTime = System.currentTimeMillis(), endTime;

        // Below KITKAT (API 19), the answer is always true, without any check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217773L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // APIs 19 to 23 use the reflection path; for example, SDK 23 goes here, while SDK 24 (N)
        // takes the NotificationManagerCompat branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager appOps = (AppOpsManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkMethod = appOpsClass.getMethod(opCheckMethod, Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opField = appOpsClass.getDeclaredField(opFieldName);

                int value = (Integer) opField.get(Integer.class);
                // The reflected call receives the op value read from the field, the app's uid and
                // its package name, and counts as enabled only when it returns MODE_ALLOWED.
                boolean allowed = ((Integer) checkMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
                endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280217773L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return allowed;
            } catch (Exception e) {
                e.printStackTrace();
            }
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217773L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {

            boolean enable = NotificationManagerCompat.from(context).areNotificationsEnabled();
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217773L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return enable;
        }
    }


    /**
     * @param context 上下文对象
     */
    public static void openNotificationSettings(Context context) {

        long startTime = System.currentTimeMillis(), endTime;

        Intent intent = new Intent();
        // NEW_TASK lets the intent start from any Context, including non-Activity contexts such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes before the SDK checks, so a matching model takes the data-URI form
        // on every API level.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        context.startActivity(intent);
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217773L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isTargetModel() {
        long startTime = System.currentTimeMillis(), endTime;
        // Calling equals on the fixed string compares it exactly, case included, against
        // Build.MODEL.
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217773L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
