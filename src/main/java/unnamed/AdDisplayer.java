/*
 * Contract extending ApplicationHolder: a reward flow reporting an AuthResult, a feed-ad load
 * keyed by order text and channel, and SDK setup from a JSON string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 支付宝服务：授权登录（激励式）、下单支付与 SDK 初始化，由 {@link AlipayBridge} 实现。
 */
public interface AdDisplayer extends ApplicationHolder {

    void showRewardAd(Activity activity, boolean verifyPayOrder, ResultCallback7<AuthResult> listener);

    void loadFeedAd(Activity activity, String orderInfo, String channelName, AdLoadCallback2 callback);

    void initSdk(Context context, String configJson);
}
