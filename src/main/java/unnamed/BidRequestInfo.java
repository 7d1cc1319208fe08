/*
 * Keeps the app id from the start config so later bid requests can read it through getBidId.
 * doLoad only records and logs the id; it loads nothing itself.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 广点通（GDT）广告源：由 GdtSourceInitializer 登记，AdManager2 实例化后以启动参数调用 {@link #doLoad}；
 * 记下广点通的应用 id，服务端竞价（RewardVideoBidAd.getBuyerToken）以 {@link #getBidId()} 取用。
 */
public class BidRequestInfo extends AdLoaderBase {

    private static final String sdkTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String appId;

    @Override
    public void doLoad(Context context, AdConfig5 config) {
        long startTime = System.currentTimeMillis();
        // A missing config or an empty app id only logs an error. An app id kept by an earlier
        // call stays in place.
        if (config == null || TextUtils.isEmpty(config.getAppId())) {
            LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            appId = config.getAppId();
            LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218018L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 服务端竞价请求里的应用 id（GdtBiddingClient.requestBid 的 appId）；未初始化时为 null。
     */
    public String getBidId() {
        return appId;
    }

    @Override
    public String getPlatformName() {
        // A fixed name, built once when the class loads.
        return sdkTag;
    }
}
