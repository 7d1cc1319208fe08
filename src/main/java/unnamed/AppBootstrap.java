/*
 * Starts the app's services in stages. startup wires the account, display, push and SDK services,
 * builds the main-screen launch configuration and registers analytics super properties. init runs
 * once after privacy consent: it records the consent, starts analytics and identifies the device
 * to Sensors Data. onForeground sets up storage, Umeng page tracking, logging and lifecycle
 * callbacks. launchConfig is set by startup and later written by launchMain and trackLaunch, so
 * startup must run before any path that reaches initAnalytics.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBootstrap {
    private final Application application;
    /**
     * Static, so it covers the whole process. It is set by init, and by startup when consent was
     * stored earlier.
     */
    private static boolean initialized = false;
    private LaunchParams launchConfig;
    /**
     * Taken from InstanceHolder, whose INSTANCE is built when that class loads, so both
     * getInstance methods return the same object.
     */
    private static final AppBootstrap instance = InstanceHolder.getInstance();

    private AppBootstrap() {
        // The Application is captured once, so AppHelper must already hold it when the holder
        // class first loads.
        this.application = AppHelper.getApplication();
    }

    /** Holds the single instance of {@link AppBootstrap}. */
    public static class InstanceHolder {
        private static final AppBootstrap INSTANCE = new AppBootstrap();

        private InstanceHolder() {
        }

        public static AppBootstrap getInstance() {
            return INSTANCE;
        }
    }

    public static AppBootstrap getInstance() {
        return instance;
    }

    /**
     * After the first call this returns at once. Consent is saved before analytics starts, then
     * collection is enabled and the device is identified with the prefix, a decoded segment and
     * the device identifier.
     */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        AppSettings.getInstance().setPrivacyAgreed();
        initAnalytics();
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(Constants.DISTINCT_ID_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper.getDeviceIdentifier(AppHelper.getApplication()));
    }

    public void startup(LaunchParams config) {
        // Stored first because launchMain, and initAnalytics when consent is already given, write
        // mainActivityClass into this object.
        this.launchConfig = config;
        ComponentManager.Companion comMgr = ComponentManager.Companion;
        comMgr.getInstance().getAccountService().openApp();
        DisplayHelper.initIfNeeded(this.application);
        PushManager.init(this.application);
        // The config refresh runs on a worker started from the background task, and preload runs
        // in the background task itself. Neither is waited for before launchMain.
        ThreadUtils3.runInBackground(() -> {
            ThreadUtils3.runOnWorker(() -> {
                final ComponentManager.Companion com2 = ComponentManager.Companion;
                com2.getInstance().getAppConfig().refresh();
            });
            PrefsStore.preload();
        });
        launchMain();
        try {
            JSONObject superProperties = new JSONObject();
            // The SDK version code and name become super properties attached to later Sensors
            // events. A JSONException is swallowed, so startup goes on.
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), comMgr.getInstance().getSdkService().getSDKVersionCode());
            superProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), comMgr.getInstance().getSdkService().getSdkVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (JSONException e) {
        }
        // If consent was given before, analytics starts here without init. Setting the flag makes
        // a later init call return early.
        if (AppSettings.getInstance().isPrivacyAgreed()) {
            initialized = true;
            initAnalytics();
        }
        initCompat();
    }

    public void onForeground() {
        MmkvManager.getInstance().init();
        initUmeng();
        initPlugins();
        AppLifecycleHelper.getInstance().registerLifecycleCallbacks(this.application);
    }

    private void initUmeng() {
        UMConfigure.setLogEnabled(DebugConfig.isDebug());
        // The app key comes from a manifest metadata entry under a decoded name. String.valueOf
        // turns a null channel into the text "null". This is only a preInit; the full
        // UMConfigure.init happens in initCrash.
        String meta = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelUtil.getChannel(this.application));
        UMConfigure.preInit(this.application, meta, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAnalytics() {
        trackLaunch();
        initCrash();
        // A saved login is restored only when an access token exists and the restore has not
        // already been recorded.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAppConfig().getAccessToken()) && !AppSettings.getInstance().isLoginRestored()) {
            ComponentManager.Companion.getInstance().getAccountService().restoreLogin();
        }
        ComponentManager.Companion.getInstance().getAccountService().openApp();
        ComponentManager.Companion.getInstance().getRemoteConfig().fetch();
        String deviceId = DeviceInfoHelper.getDeviceIdentifier(AppHelper.getApplication());
        // Uses the same distinct-id format as init, so both paths identify the device the same
        // way.
        SensorsDataAPI.sharedInstance().identify(Constants.DISTINCT_ID_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        try {
            JSONObject json = new JSONObject();
            if (!TextUtils.isEmpty(deviceId)) {
                // The device id's last character is lowercased and coded. For id "AB7F" the
                // character is 'f', num is CheckCodec1.fromChar('f') and umcode is the code of the
                // whole string. These three fields are skipped for an empty id, but the
                // manufacturer is always sent.
                char c = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));
                int num = CheckCodec1.fromChar(c);
                int umcode = CheckCodec1.fromString(deviceId);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), c);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), umcode);
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            PushManager.setUserProperties(json, true);
        } catch (Exception e) {
        }
        // Push registration runs after the try block, so it still happens if building or sending
        // the properties throws.
        ComponentManager.Companion.getInstance().getPushService().register(this.application);
    }

    private void initCrash() {
        String channel = String.valueOf(ChannelUtil.getChannel(AppHelper.getApplication()));
        final String versionName = PackageUtils.getVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        String versionCode = Integer.toString(PackageUtils.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        // Debug builds use the product id from AppSettings and release builds use the constant.
        // The same string goes to UMCrash as its version field and is returned by the crash
        // callback.
        final String umengChannel = Integer.toString(DebugConfig.isDebug() ? AppSettings.getInstance().getProductId() : Constants.PRODUCT_ID);
        String meta = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppHelper.getApplication(), meta, channel, 1, Constants.UMENG_PUSH_SECRET);
        UMCrash.setAppVersion(versionName, umengChannel, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + umengChannel;
            }
        });
        LogWriter2.getInstance().reportLog(channel, versionName, umengChannel);
    }

    private void launchMain() {
        // The SDK is configured with true here, while trackLaunch configures it with false before
        // calling start instead of prepare.
        ComponentManager.Companion.getInstance().getSdkService().configure(this.application, true);
        new FeatureFlags().load();
        this.launchConfig.mainActivityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkService().prepare(this.application, this.launchConfig);
        if (DebugConfig.isDebug()) {
            // Only debug builds register this device as a test device.
            ComponentManager.Companion.getInstance().getSdkService().setTestDeviceId(DeviceInfoHelper.getDeviceIdentifier(this.application));
        }
        ComponentManager.Companion comMgr = ComponentManager.Companion;
        comMgr.getInstance().getSessionService().init(this.application);
    }

    private void trackLaunch() {
        // The activity channel wins. ChannelUtil's channel is used only when it is null or empty.
        String channel = ComponentManager.Companion.getInstance().getAppConfig().getActivityChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelUtil.getChannel(AppHelper.getApplication());
        }
        try {
            JSONObject prop = new JSONObject();
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            // A failure to build or send the event is printed, and the SDK start that follows
            // still runs.
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), prop);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ComponentManager.Companion.getInstance().getSdkService().configure(this.application, false);
        this.launchConfig.mainActivityClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkService().start(this.application, this.launchConfig);
        ComponentManager.Companion.getInstance().getUpdateService().init(AppHelper.getApplication());
        // Each launch tracked this way ends by clearing the session.
        clearSession();
    }

    public void clearSession() {
        ComponentManager.Companion.getInstance().getSessionService().clear();
    }

    private void initCompat() {
        ComponentManager.Companion.getInstance().getCompatService().init();
    }

    private void initPlugins() {
        // The pretty format has no thread line and no method-call lines, and uses a decoded tag.
        FormatStrategy manager = PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(0).methodOffset(7).tag(StringDecoder.decode(new byte[]{}, new byte[]{})).build();
        Logger.addLogAdapter(new AndroidLogAdapter(manager) {
            @Override
            public boolean isLoggable(int level, @Nullable String gTag) {
                // Logs are accepted only in debug builds, whatever the level or tag.
                return DebugConfig.isDebug();
            }
        });
    }
}
