/*
 * Callback contract for a content ad. The ad-level events carry the ContentAdType of the ad
 * involved, while the load, content-page and error events further down carry only a message, a
 * total or nothing.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public interface ContentAdListener extends BaseListener {

    String getAdId();

    void onAdFailed(ContentAdType adType, String errMsg);

    void onAdClosed();

    void onAdShown(ContentAdType adType);

    void onAdClicked(ContentAdType adType);

    void onAdLoad(ContentAdType adType);

    void onLoadedError(String message);

    void onLoaded();

    // 百度内容联盟页面的内容事件（CpuAdHolder 转发）

    void onContentImpression(String total);

    void onAdImpression(String total);

    void onContentClick();

    void onAdClick();

    void loadDataError(String errorMessage);
}
