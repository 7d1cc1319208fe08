package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * 基础封装-SDK
 */
public interface AdSdkInterface extends ApplicationHolder {

    /**
     * 初始化SDK
     */
    void initSdk(Context context, String configJson);
    /**
     * 上报事件
     * @param eventName 事件名
     * @param extras 其他内容
     */
    void reportEvent(String eventName, JSONObject extras);
    /**
     * 返回配置
     */
    JSONObject getConfigJson();

    boolean isDebug();

    /**
     * SDK版本号
     * @return 版本号
     */
    int getSDKVersionCode();

    /**
     * Secret key
     * @return Secret key
     */
    String getSecret();

    /**
     * 控制日志输出
     * @return true - 输出
     */
    boolean isLogEnabled();

    /**
     * 超时时间
     */
    int getTimeoutMs();

    int getRetryCount();

    /**
     * 是否启用
     */
    boolean isEnabled();

    /**
     * @return AppId
     */
    String getAppId();

    /**
     * @return 媒体ID
     */
    String getMediaId();

    List<String> getTagList();

    /**
     * 扩展配置
     * @param extra 扩展配置 key-value
     */
    void setExtraConfig(JSONObject extra);

    String getDeviceId();

    /**
     * 获取包名
     * @return 包名
     */
    String getPackageName();

    /**
     * Oaid字串
     * @return Oaid
     */
    String getOaid();

    /**
     * @return IMEI
     */
    String getImei();

    /**
     * 用户Id
     * @return UserID
     */
    String getUserId();

    String getRegion();

    /**
     * App版本名称
     * @return 版本
     */
    String getAppVersion();

    /**
     * 渠道号
     * @return 渠道号
     */
    String getChannel();

    /**
     * SDK是否就绪
     * @return true - 就绪
     */
    boolean isReady();

    /**
     * 当前系统版本
     * @return 系统版本号
     */
    String getOsVersion();

    int getPlatform();

    /**
     * 隐私许可
     * @return true - 已经取得用户许可
     */
    boolean isConsentGranted();

    /**
     * SDK初始化
     * @return true - 初始化完毕
     */
    boolean isInitialized();

    boolean isSecureMode();

    /**
     * 获取当前设备品牌
     * @return 手机厂商
     */
    String getBrand();

    /**
     * 获取设备名
     * @return 获取设备名
     */
    String getModel();

    /**
     * 自有广告配置
     * @return true - 启用自有广告
     */
    boolean isCustomAdEnabled();

    Class<? extends EventReporter2> getAdActivityClass();
}
