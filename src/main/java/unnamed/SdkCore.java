/*
 * Keeps the SDK's process-wide state in static fields: the Application, the AdConfig5 options and
 * a device token. init must run first. Before it, every getter that reads the config returns
 * false, 0, null or an empty string instead of throwing, and getApplication returns null, which
 * makes ReportSender discard reports. Several methods are aliases, such as the four config getters
 * and the privacy checks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;

import org.json.JSONObject;

/**
 * 广告 SDK 的全局入口：应用启动时以 Application 与启动参数 {@link AdConfig5} 初始化，
 * 之后各模块从这里取 Application、参数、调试开关与设备标识。
 */
public final class SdkCore {

    private static Application application;

    private static AdConfig5 config;

    /**
     * Volatile so it can be read without the lock; true only while init runs under the class lock.
     */
    private static volatile boolean initializing;

    /**
     * Never cleared, so a later init call with other arguments is ignored.
     */
    private static volatile boolean initialized;

    /**
     * Null until storeValue gets a non-empty value; readers get "" instead.
     */
    private static String deviceToken;

    private SdkCore() {
    }

    public static synchronized void init(Application app, AdConfig5 params) {
        if (initialized) {
            return;
        }
        initializing = true;
        application = app;
        // A null params gives a default AdConfig5, so config is never null after init.
        config = params != null ? params : new AdConfig5();
        // Sets the config's own flag as well as this class's.
        config.initialized = true;
        initialized = true;
        initializing = false;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isInitializing() {
        return initializing;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static AdConfig5 getConfig() {
        return config;
    }

    public static AdConfig5 getSdkOptions() {
        return config;
    }

    public static AdConfig5 getAppConfig() {
        return config;
    }

    public static AdConfig5 getAdConfig() {
        return config;
    }

    /**
     * The Application argument is unused; ProcessUtils judges from the running process.
     */
    public static boolean isMainProcess(Application app) {
        return ProcessUtils.isMainProcess();
    }

    public static boolean isDebugMode() {
        return config != null && config.isDebug();
    }

    public static boolean isDebug() {
        return isDebugMode();
    }

    public static boolean isLogEnabled() {
        return config != null && config.isLogEnabled();
    }

    public static boolean isSdkEnabled() {
        return config != null && config.isEnabled();
    }

    public static boolean isSecureMode() {
        return config != null && config.secureMode;
    }

    public static int getTimeoutMs() {
        return config != null ? config.timeoutMs : 0;
    }

    public static String getMediaId() {
        return config != null ? config.mediaId : null;
    }

    public static String getSecret() {
        return config != null ? config.getAppSecret() : null;
    }

    public static JSONObject getConfigJson() {
        return config != null ? config.configJson : null;
    }

    public static String getConfigString() {
        JSONObject json = getConfigJson();
        // Returns "" rather than null when there is no config or no JSON.
        return json != null ? json.toString() : "";
    }

    public static String getRemoteConfig() {
        return config != null ? config.remoteConfig : null;
    }

    /**
     * 保存设备标识（oaid 等），{@link #getDeviceToken()} 与 {@link #getOaid(Context)} 读取。
     */
    public static void storeValue(String value) {
        // Null or empty values are ignored, so an earlier token stays.
        if (!TextUtils.isEmpty(value)) {
            deviceToken = value;
        }
    }

    public static String getDeviceToken() {
        return deviceToken != null ? deviceToken : "";
    }

    public static String getOaid(Context context) {
        return getDeviceToken();
    }

    public static Preferences getPreferences() {
        return Preferences.INSTANCE;
    }

    public static String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPackageName() {
        return application != null ? application.getPackageName() : null;
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static boolean isPrivacyAccepted() {
        return AppSettings.getInstance().isPrivacyAgreed();
    }

    public static boolean isConsentGranted() {
        return isPrivacyAccepted();
    }

    public static int getPrivacyStatus() {
        // 1 when AppSettings records agreement to the privacy terms, otherwise 0.
        return isPrivacyAccepted() ? 1 : 0;
    }

    public static void reportUserEvent(String event, JSONObject data) {
        // The event name becomes the report type; like every report, it is dropped before init.
        ReportSender.sendObject(event, data);
    }

    /**
     * 应用内购买服务（ClassRegistry 注册的 {@link FunctionInnerBuyKeys} 实现）。
     */
    public static FunctionInnerBuyKeys getInnerBuy() {
        // Looked up in ComponentRegistry on every call, so the result is whatever is registered at
        // that moment.
        return ComponentRegistry.getComponent(FunctionInnerBuyKeys.class);
    }

    /**
     * 设备与应用版本信息。
     */
    public static final class Preferences {
        /**
         * The only instance, returned by getPreferences; both of its methods read SdkCore's
         * current values on each call.
         */
        static final Preferences INSTANCE = new Preferences();

        public String getOaid() {
            return getDeviceToken();
        }

        public String getVersionName() {
            return getAppVersion();
        }
    }
}
