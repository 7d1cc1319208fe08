// Stand-in for the Baidu ad SDK (mobads): feed loads answer on the main looper with self-rendered placeholder ads, or
// a failure when the SDK was not initialised or there is no placement id.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    private final String adPlaceId;
    String appSid;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        Ui.post(() -> {
            if (!BDAdConfig.initialised) {
                listener.onNativeFail(Ui.ERROR_CODE, "the SDK was not initialised");
            } else if (adPlaceId == null || adPlaceId.isEmpty()) {
                listener.onNoAd(Ui.ERROR_CODE, "no placement id");
            } else {
                List<NativeResponse> ads = new ArrayList<>();
                ads.add(new XAdNativeResponse());
                listener.onNativeLoad(ads);
            }
        });
    }
}
