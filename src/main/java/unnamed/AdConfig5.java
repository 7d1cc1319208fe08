/*
 * Holds the SDK's start parameters as public fields that the app assigns directly. Nearly every
 * getter returns its field unchanged, so lists and maps are shared with callers rather than
 * copied. Two readiness flags are volatile so that writes on one thread are seen by readers on
 * others without locking. configReady is private and changes only through setEnabledFlag, while
 * initialized is package-private, so only classes in this package can set it. The Callback
 * interface lets the SDK hand events back to the app.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告 SDK 的启动参数：应用与各广告平台的 id、设备白名单 token、开关，由应用启动时填好交给 {@link SdkCore#init}。
 */
public class AdConfig5 {

    public String appId;
    public String appName;
    public String appKey;
    public String appSecret;
    public String appSid;
    public String posId;
    public String splashId;
    public String bannerId;
    public String interstitialId;
    public String rewardId;
    public String rewardAltId;
    public String nativeId;
    public String nativeAltId;
    public String nativeAltId2;
    public String feedId;
    public String drawId;
    public String expressId;
    public String expressAltId;
    public String videoId;
    public String videoAltId;
    public String customId;
    public String customAltId;
    public String firstToken;
    public String secondToken;
    public String trackerKey;
    public int advertiseType;
    public int retryCount;
    /**
     * The list is returned as the same object, so changes the app makes later still show through
     * getBlockedKeywords.
     */
    public List<String> blockedKeywords;
    public String brand;
    public String model;
    public String imei;
    public int platform;
    public String userId;
    public String channel;
    public String packageName;
    public String mediaId;
    public String remoteConfig;
    public int timeoutMs;
    public boolean secureMode;
    public JSONObject configJson;
    public Class<? extends EventReporter2> adActivityClass;
    public boolean toastEnabled;
    public boolean positionMappingEnabled;
    public boolean loginRequired;
    public boolean debug;
    public boolean logEnabled;
    public boolean restricted;
    /**
     * The only flag that defaults to true: the SDK counts as enabled unless the app sets this to
     * false.
     */
    public boolean enabled = true;
    public Callback callback;
    public RequestHandler requestHandler;
    /**
     * Final and created empty, so it is never null. It is a plain HashMap with no locking, so
     * writes should finish before other threads read.
     */
    public final Map<String, List<String>> values = new HashMap<>();

    /**
     * Volatile so that the value written by setEnabledFlag on one thread is seen by isConfigReady
     * on any other.
     */
    private volatile boolean configReady;

    /**
     * Package-private, so code outside this package can read it only through isInitialized.
     */
    volatile boolean initialized;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppSid() {
        return appSid;
    }

    public String getPosId() {
        return posId;
    }

    public String getSplashId() {
        return splashId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getRewardAltId() {
        return rewardAltId;
    }

    public String getNativeId() {
        return nativeId;
    }

    public String getNativeAltId() {
        return nativeAltId;
    }

    public String getNativeAltId2() {
        return nativeAltId2;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getDrawId() {
        return drawId;
    }

    public String getExpressId() {
        return expressId;
    }

    public String getExpressAltId() {
        return expressAltId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoAltId() {
        return videoAltId;
    }

    public String getCustomId() {
        return customId;
    }

    public String getCustomAltId() {
        return customAltId;
    }

    public String getFirstToken() {
        return firstToken;
    }

    public String getSecondToken() {
        return secondToken;
    }

    public String getTrackerKey() {
        return trackerKey;
    }

    public int getAdvertiseType() {
        return advertiseType;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public List<String> getBlockedKeywords() {
        return blockedKeywords;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getImei() {
        return imei;
    }

    public int getPlatform() {
        return platform;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        // Besides setEnabledFlag, the only setter; every other field is public and assigned
        // directly.
        this.userId = userId;
    }

    public boolean hasUserId() {
        // TextUtils.isEmpty treats null and "" alike, so either one counts as having no user id.
        return !TextUtils.isEmpty(userId);
    }

    /** The app's own decision on a user config before it is applied (may show its UI); null lets it apply. */
    public RequestHandler getRequestHandler() {
        return requestHandler;
    }

    public String getChannel() {
        return channel;
    }

    public String getPackageName() {
        return packageName;
    }

    public Class<? extends EventReporter2> getAdActivityClass() {
        return adActivityClass;
    }

    /**
     * SDK 已用这份参数完成初始化（{@link SdkCore#init} 置位）。
     */
    public boolean isInitialized() {
        return initialized;
    }

    public List<String> getValues(String key) {
        // Returns null for a key that was never put, not an empty list.
        return values.get(key);
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isToastEnabled() {
        return toastEnabled;
    }

    public boolean isPositionMappingEnabled() {
        return positionMappingEnabled;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Callback getCallback() {
        return callback;
    }

    /**
     * 远端配置就绪后置位，{@link #isConfigReady()} 读取。
     */
    public void setEnabledFlag(boolean ready) {
        this.configReady = ready;
    }

    public boolean isConfigReady() {
        // Stays false until setEnabledFlag(true) is called.
        return configReady;
    }

    /**
     * 用户注销等事件交给应用的回调。
     */
    public interface Callback {
        void onCallback();
    }
}
