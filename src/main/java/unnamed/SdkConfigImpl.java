/*
 * Answers the ad SDK's configuration and status queries by forwarding each call to static
 * accessors on SdkCore, its app config and SDK options objects, or small helpers such as
 * ReportSender and AdConfigCache. isReady and getTagList share one path: they load the cached
 * PositionAdConfig, log what they found and derive their result from it. Several getters
 * dereference SdkCore.getSdkOptions() or getAppConfig() directly, so those objects must exist
 * before those getters are called. getUserId and getPackageName are the only getters that check
 * the options object for null. Each method takes a start time and runs the same elapsed-time check
 * before returning.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * SDK 配置接口实现
 */
public class SdkConfigImpl extends BaseAppHolder implements AdSdkInterface {

    /**
     * Builds a log-friendly string: a leading marker, then each item followed by a separator (the
     * last item included), then a closing marker. A null or empty list yields just the two
     * markers. Its only caller is the debug log in getTagList.
     */
    private String joinList(List<?> items) {
        long t0 = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The size check lets null and empty lists skip the loop without iterating, so neither
        // case throws.
        if (items != null && items.size() > 0) {
            for (Object item : items) {
                sb.append(item).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String r = sb.toString();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    /**
     * Ready means a cached config exists and its uploadMarkStatus is exactly 1. For example,
     * status 0 or 2 gives false, and a missing config gives false. Both branches log before the
     * decision.
     */
    @Override
    public boolean isReady() {
        long t0 = System.currentTimeMillis();
        PositionAdConfig ad = AdConfigCache.loadSourceList();
        boolean r = true;
        if (ad == null) {
            LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // The chosen label is used only in the log line below; the return value is decided
            // separately at the next check.
            String state = ad.uploadMarkStatus == 1
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
        }
        // The null test comes first, so uploadMarkStatus is never read from a missing config.
        if (ad == null || ad.uploadMarkStatus != 1) {
            r = false;
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    /**
     * Expects SdkCore.getAppConfig() to be non-null; a null config throws NullPointerException
     * here, as it also does in getChannel and getModel.
     */
    @Override
    public String getAppId() {
        long t0 = System.currentTimeMillis();
        String r = SdkCore.getAppConfig().getAppId();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public String getBrand() {
        long t0 = System.currentTimeMillis();
        String r = SdkCore.getSdkOptions().getBrand();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public Class<? extends EventReporter2> getAdActivityClass() {
        long t0 = System.currentTimeMillis();
        // The options getter returns a raw Class, so this assignment is unchecked against the
        // declared bound of EventReporter2.
        Class r = SdkCore.getSdkOptions().getAdActivityClass();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    /**
     * The result is the privacy-acceptance flag from the PrivacyPolicyManager singleton; no
     * separate logging setting is consulted.
     */
    @Override
    public boolean isLogEnabled() {
        long t0 = System.currentTimeMillis();
        boolean r = PrivacyPolicyManager.getInstance().isPrivacyAccepted();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public String getChannel() {
        long t0 = System.currentTimeMillis();
        String r = SdkCore.getAppConfig().getChannel();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    /**
     * Looks up the OAID for the SDK's stored context. By contrast, getOaid below does no lookup.
     */
    @Override
    public String getDeviceId() {
        long t0 = System.currentTimeMillis();
        String r = SdkCore.getOaid(SdkCore.getContext());
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    /**
     * Returns a fixed value with no lookup; the timing check around it has nothing to measure.
     */
    @Override
    public int getSDKVersionCode() {
        long t0 = System.currentTimeMillis();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217825L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return 30014;
    }

    /**
     * True only while SdkCore has no options object, which is the opposite case from the getters
     * that require options.
     */
    @Override
    public boolean isCustomAdEnabled() {
        long t0 = System.currentTimeMillis();
        boolean r = SdkCore.getSdkOptions() == null;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    /**
     * Passes type and payload unchanged to ReportSender.sendObject; no validation or copying
     * happens here.
     */
    @Override
    public void reportEvent(String type, JSONObject data) {
        long t0 = System.currentTimeMillis();
        ReportSender.sendObject(type, data);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public String getAppVersion() {
        long t0 = System.currentTimeMillis();
        String r = SdkCore.getAppVersion();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public int getPlatform() {
        long t0 = System.currentTimeMillis();
        // Requires a non-null options object, like getBrand, getImei and isInitialized.
        int r = SdkCore.getSdkOptions().getPlatform();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public String getUserId() {
        long t0 = System.currentTimeMillis();
        // Null-safe: returns null when options are absent rather than throwing. Note that
        // getSdkOptions() is called twice, once for the check and once for the read.
        String r = SdkCore.getSdkOptions() != null ? SdkCore.getSdkOptions().getUserId() : null;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public boolean isInitialized() {
        long t0 = System.currentTimeMillis();
        // Throws NullPointerException rather than returning false when the options object is
        // missing.
        boolean r = SdkCore.getSdkOptions().isInitialized();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public boolean isSecureMode() {
        long t0 = System.currentTimeMillis();
        boolean r = SdkCore.isSecureMode();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public String getOaid() {
        long t0 = System.currentTimeMillis();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        // Always the empty string; callers needing the OAID must use getDeviceId instead.
        return "";
    }

    @Override
    public int getTimeoutMs() {
        long t0 = System.currentTimeMillis();
        int r = SdkCore.getTimeoutMs();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public String getMediaId() {
        long t0 = System.currentTimeMillis();
        String r = SdkCore.getMediaId();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public void initSdk(Context context, String config) {
        long t0 = System.currentTimeMillis();
        // The raw config string and context go straight to IntentRouter.routeFromJson; any parsing
        // happens there.
        IntentRouter.routeFromJson(context, config);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public boolean isEnabled() {
        long t0 = System.currentTimeMillis();
        boolean r = SdkCore.isSdkEnabled();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public void setApplication(Application app) {
        long t0 = System.currentTimeMillis();
        // Stores the application through BaseAppHolder; nothing else in this class reads it
        // directly.
        super.setApplication(app);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217825L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public boolean isDebug() {
        long t0 = System.currentTimeMillis();
        boolean r = SdkCore.isDebug();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public String getPackageName() {
        long t0 = System.currentTimeMillis();
        // Same null-safe pattern as getUserId: null when SDK options are missing.
        String r = SdkCore.getSdkOptions() != null ? SdkCore.getSdkOptions().getPackageName() : null;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public String getImei() {
        long t0 = System.currentTimeMillis();
        String r = SdkCore.getSdkOptions().getImei();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public boolean isConsentGranted() {
        long t0 = System.currentTimeMillis();
        boolean r = SdkCore.isConsentGranted();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public String getSecret() {
        long t0 = System.currentTimeMillis();
        String r = SdkCore.getSecret();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public void setExtraConfig(JSONObject config) {
        long t0 = System.currentTimeMillis();
        // Packs two fields from the incoming JSON into an ErrorResult and uploads it; nothing is
        // kept on this object.
        ErrorResult errorData = new ErrorResult();
        errorData.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
        // optString yields an empty string when the key is missing, so absent keys upload as empty
        // fields rather than failing. A null config throws here.
        String resultInfo = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorSrc = config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorData.resultInfo = resultInfo;
        errorData.errorSrc = errorSrc;
        ReportSender.uploadSerializedData(errorData);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public int getRetryCount() {
        long t0 = System.currentTimeMillis();
        // The context is fetched before the debug branch, although only the version-code fallback
        // uses it.
        Context context = SdkCore.getContext();
        // 调试模式下优先使用配置中的正数值
        if (isDebug()) {
            // In debug mode a configured string can override the result. For example, "3" returns
            // 3, while "0" or "-1" falls through to the version code.
            String v = ReflectionHelper.getConfigString();
            // The null test short-circuits before parsing. A non-numeric string such as "abc"
            // throws NumberFormatException out of this method instead of falling back.
            if (v != null && Integer.parseInt(v) > 0) {
                int r = Integer.parseInt(v);
                long dt = System.currentTimeMillis() - t0;
                if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return r;
            }
        }
        // Falls back to the installed version code of the app's own package, read through
        // PackageUtils.
        int r = PackageUtils.getVersionCode(context, context.getPackageName());
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public List<String> getTagList() {
        long t0 = System.currentTimeMillis();
        // Shares the cached-config path with isReady; a missing config makes the result null
        // rather than an empty list.
        PositionAdConfig ad = AdConfigCache.loadSourceList();
        List r = null;
        if (ad == null) {
            LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Returns the config's own list reference, so callers see exactly the list the cached
            // config holds.
            r = ad.filterEventList;
            // joinList only formats the list for the debug log and leaves the returned value
            // unchanged.
            LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinList(r));
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public String getRegion() {
        long t0 = System.currentTimeMillis();
        // Returns a fixed string with no lookup of device or account state.
        String r = StringDecoder.decode(new byte[]{}, new byte[]{});
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public JSONObject getConfigJson() {
        long t0 = System.currentTimeMillis();
        // Forwards SdkCore's JSON object as returned; no copy is made here.
        JSONObject r = SdkCore.getConfigJson();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public String getModel() {
        long t0 = System.currentTimeMillis();
        String r = SdkCore.getAppConfig().getModel();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }

    @Override
    public String getOsVersion() {
        long t0 = System.currentTimeMillis();
        // Read from SdkCore directly rather than through the app config that getModel uses.
        String r = SdkCore.getOsVersion();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1709280217826L) { System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return r;
    }
}
