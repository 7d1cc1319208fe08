package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public interface ContentAdListener {

    String getAdId();

    void onAdFailed(ContentAdType adType, String errMsg);

    void onAdClosed();

    void onAdShown(ContentAdType adType);

    void onAdClicked(ContentAdType adType);

    void onAdLoad(ContentAdType adType);

    void onLoadedError(String message);

    void onLoaded();
}
