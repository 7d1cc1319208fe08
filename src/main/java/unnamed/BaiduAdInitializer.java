/*
 * Sets up the Baidu mobile ads SDK for platform types 5 and 6 and turns its permission flags on or
 * off. doLoad checks the app sid and gives each non-main process on Android P or later its own
 * WebView data directory. It initializes the Baidu SDK only when the current process name starts
 * with the package name, then starts the MIIT identifier SDK, whose callback logs the OAID.
 * onActivityStarted runs the permission pass once, gated on the inherited enabled flag, which it
 * clears on the first start.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Each overridden method does its work inside a do { } while (false) block, which runs once and
 * lets a break jump to its end, as doLoad does when the sid is missing.
 */
public class BaiduAdInitializer extends AdLoaderBase {
    /**
     * Key for the KeyValueStore flag that records whether the app-list setting has already been
     * switched on.
     */
    private static final String appListPermissionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Returned as-is by getPlatformName.
     */
    private static final String sdkTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    public BaiduAdInitializer() {
    }

    /**
     * Nothing is requested from the user here; checkSelfPermission returns 0 (PERMISSION_GRANTED)
     * only for permissions already granted, and each one that is granted turns on the matching SDK
     * setting. It is marked for API 23 because checkSelfPermission exists only from there, so
     * onActivityStarted checks SDK_INT first.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestRuntimePermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        do {
            boolean res = activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
            if (res) MobadsPermissionSettings.setPermissionReadDeviceID(true);
            res = activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
            if (res) MobadsPermissionSettings.setPermissionStorage(true);
            res = activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
            // Location is enabled when either of the two checked permissions is granted, e.g.
            // granted plus denied still gives true.
            res = res || activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
            if (res) MobadsPermissionSettings.setPermissionLocation(true);
            KeyValueStore storage = new KeyValueStore(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing key reads as false, so on the first run the flag is stored as true and
            // setPermissionAppList(true) is called; every later run with the same store skips the
            // call.
            boolean paramValue = storage.getBoolean(appListPermissionKey, false);
            if (!paramValue) {
                storage.putBoolean(appListPermissionKey, true);
                MobadsPermissionSettings.setPermissionAppList(true);
            }
        } while (false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217967L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Finds the entry among the running app processes whose pid equals this process's pid and
     * returns its name; a null context or no matching entry gives null.
     */
    private String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        String result = null;
        do {
            if (context == null) break;
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (ActivityManager.RunningAppProcessInfo p : am.getRunningAppProcesses()) {
                if (p.pid == android.os.Process.myPid()) {
                    result = p.processName;
                    break;
                }
            }
        } while (false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217967L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The SDK config is built from the app name and sid of adConfig5 against the application
     * context, not the given context itself.
     */
    private void initBaiduSdk(Context context, AdConfig5 adConfig5) {
        long startTime = System.currentTimeMillis();
        do {
            BDAdConfig baiduAdConfig = new BDAdConfig.Builder()
                    .setAppName(adConfig5.getAppName())
                    .setAppsid(adConfig5.getAppSid())
                    .build(context.getApplicationContext());

            // SDK 初始化
            baiduAdConfig.init();

            // Set to true unconditionally after init, whatever the permission pass found for the
            // device-ID permission.
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        } while (false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217967L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Completion callback for MdidSdkHelper.InitSdk; isSupport is ignored, and the OAID is only
     * logged when a supplier is given, never stored.
     */
    private static void onOaidResult(boolean isSupport, IdSupplier idSupplier) {
        long startTime = System.currentTimeMillis();
        do {
            String oaid = null;
            if (idSupplier != null) {
                oaid = idSupplier.getOAID();
                LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            }
        } while (false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217967L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        do {
            super.onActivityStarted(activity);
            // The permission pass runs only while enabled is set, and enabled is cleared on every
            // call, even below API M, so later starts never repeat it.
            if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestRuntimePermissions(activity);
            }
            enabled = false;
        } while (false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217967L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void doLoad(Context context, AdConfig5 adConfig5) {
        long startTime = System.currentTimeMillis();
        do {
            // An empty or null sid logs an error and ends the load, so neither the Baidu SDK nor
            // the identifier SDK is started.
            if (TextUtils.isEmpty(adConfig5.getAppSid())) {
                LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            String curProcessName = PackageUtils.getProcessName(context);
            // Non-main processes need their own WebView data directory
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // WebView.setDataDirectorySuffix exists from API 28; the main process, whose name
                // equals the package name, keeps the default directory, while any other process
                // uses its own name as the suffix.
                if (!context.getPackageName().equals(curProcessName)) {
                    WebView.setDataDirectorySuffix(curProcessName);
                }
            }
            // startsWith matches both the main process and its named subprocesses, such as package
            // name followed by ":remote"; the inherited pause() is called right after init.
            if (curProcessName != null && curProcessName.startsWith(context.getPackageName())) {
                initBaiduSdk(context, adConfig5);
                pause();
            }

            try {
                // Runs in every process that passed the sid check; Throwable is caught so that
                // errors from the identifier library, including missing classes, do not escape
                // doLoad, and the returned result code is logged.
                int result = MdidSdkHelper.InitSdk(SdkCore.getApplication(), true, BaiduAdInitializer::onOaidResult);
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } while (false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217967L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isAvailable(int platformType) {
        long startTime = System.currentTimeMillis();
        boolean result;
        do {
            // Only platform types 6 and 5 are handled by this loader.
            result = platformType == 6 || platformType == 5;
        } while (false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217967L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        String result;
        do {
            result = sdkTag;
        } while (false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217967L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isValid(int platformType) {
        long startTime = System.currentTimeMillis();
        boolean result;
        do {
            // Every platform type is reported as valid.
            result = true;
        } while (false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217967L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
