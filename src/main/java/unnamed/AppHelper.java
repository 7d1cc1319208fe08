/*
 * Static Android helpers that open system screens, install and share intents, show alert and
 * permission-rationale dialogs, read device and installed-app details, and keep a generated device
 * id in preferences. Most methods get their context from getApplication instead of a caller's
 * context. The floating-window, notification and background queries all go through
 * checkPermission, where, when debug mode is on, a stored configuration value can force the answer
 * before the system check runs. Each dialog button handler runs its own action first and reports
 * the click to the analytics tracker last.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private AppHelper() {
    }

    public static void openAppSettings() {
        Context application = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + application.getPackageName()));
        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed for
        // startActivity to launch from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public static boolean isFloatWindowAllowed() {
        Context context = getApplication();
        // Goes through checkPermission, so debug overrides apply here as well.
        return checkPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isFloatWindowAllowedIn(Context context) {
        context = getApplication();
        return checkPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a two-slot array with the device id at index 0 and the MAC at index 1; with a null
     * context both slots stay null, and an exception leaves any slot not yet filled as null.
     */
    public static String[] getDeviceIds(Context context) {
        String[] deviceids = new String[2];
        try {
            if (context != null) {
                deviceids[0] = DeviceConfig.getDeviceId(context);
                deviceids[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception e) {
        }
        return deviceids;
    }

    public static void showMessage(Context context, String message) {
        // Passes false so closing this dialog never finishes the activity behind it.
        showAlert(context, message, false);
    }

    public static Application getApplication() {
        Application application = AppRuntime.getInstance().getApp().getApplicationContext();
        return application;
    }

    public static void installApk(String file, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The caller's context may not be an activity, so the intent starts in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(file);
        FileProviderHelper.attachFile(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile, false);
        // Launches through PackageUtils rather than calling startActivity directly on the context.
        PackageUtils.startActivitySafely(context, intent);
    }

    public static void showRationaleDialog(Activity activity, String msg, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // The positive button tells the PermissionUtils request to go on with again(true) and the
        // negative one ends it with again(false); the dialog stays cancelable, so dismissing it
        // another way calls neither.
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(msg)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * Returns the id kept in preferences, creating it on first use; an empty stored value counts
     * as missing, so a new id is generated, saved and applied, and later reads find that saved
     * value.
     */
    public static String getOrCreateDeviceId() {
        Application application = getApplication();
        PrefsStore storage = PrefsStore.getInstance(application);
        String deviceId = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = generateRandomId();
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
            storage.apply();
        }
        return deviceId;
    }

    public static void shareText(String text, String subject) {
        // Builds a send intent with subject and text extras and wraps it in a chooser with no
        // title before starting it from the application context.
        Intent share = new Intent();
        share.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        share.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), subject);
        share.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        share.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        share = Intent.createChooser(share, null);
        getApplication().startActivity(share);
    }

    public static boolean isNotificationAllowed() {
        Context context = getApplication();
        return checkPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * AlertActivity decides whether either button also finishes the activity found from context;
     * when ActivityUtils finds none, only the dialog closes.
     */
    public static void showAlert(Context context, String msg, boolean AlertActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(msg);
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (AlertActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // The positive path can finish the activity and still open settings, because
        // openAppSettings starts from the application context rather than from that activity.
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (AlertActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                AppHelper.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Not cancelable, so the user must press one of the two buttons and the finish and
        // settings steps cannot be skipped.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Maps package name to visible label for each installed package without the system flag; a
     * null context gives an empty map.
     */
    public static Map<String, String> getUserAppLabels(Context context) {
        Map<String, String> packageMap = new HashMap<>();
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packInfos = packageManager.getInstalledPackages(0);
            for (int i = 0; i < packInfos.size(); i++) {
                PackageInfo packInfo = packInfos.get(i);
                // Masking with FLAG_SYSTEM leaves either 0 or the flag itself, so flag_sys <= 0
                // keeps only packages without the system flag.
                int flag_sys = packInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM;
                if (flag_sys <= 0) {
                    String packageName = packInfo.packageName;
                    CharSequence labelName = packageManager.getApplicationLabel(packInfos.get(i).applicationInfo);
                    // Leaves out a package such as com.example.app whose label reads
                    // com.example.app as well.
                    if (!labelName.equals(packageName)) {
                        packageMap.put(packageName, String.valueOf(labelName));
                    }
                }
            }
        }
        return packageMap;
    }

    public static boolean checkPermission(Context context, String type) {
        // A configured value, when present, overrides the system check
        if (DebugConfig.isEnabled()) {
            // Stays empty when type matches none of the four checked types; a value that equals
            // neither of the two compared strings falls through to the system check.
            String value = "";
            if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = MediaStoreConfig.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = MediaStoreConfig.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = MediaStoreConfig.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                value = MediaStoreConfig.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value))
                return true;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value))
                return false;
        }
        // Without debug mode, or without a deciding override, the answer comes from
        // SystemCompat.isGranted.
        return SystemCompat.isGranted(context, type);
    }

    // Current time in milliseconds followed by five random digits
    private static String generateRandomId() {
        // A 13-digit millisecond count followed by five digits gives an 18-character all-digit
        // string, and a zero digit is appended like any other.
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    public static boolean isBackgroundAllowed() {
        Context context = getApplication();
        // Uses checkPermission like the other permission queries.
        return checkPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
