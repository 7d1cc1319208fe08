// Stand-in for the Kuaishou ad and content SDK: ad loads answer on the main looper with placeholder ads, or an error
// when the scene has no position id; tube pages serve the catalogue handed to KsAdSDK.setTubeCatalogue.
// There is no bidding server, so there is no bid token.
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class KsLoadManager {
    static final int ERROR_CODE = -1;

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String message);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    KsLoadManager() {
    }

    private static boolean refused(KsScene scene) {
        return scene == null || scene.posId <= 0;
    }

    private static int count(KsScene scene) {
        return Math.max(1, scene.adNum);
    }

    public String getBidRequestToken(KsScene scene) {
        return "";
    }

    /**
     * No network request is made; the SDK loads ads from its servers instead.
     */
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        Ui.post(() -> {
            if (refused(scene)) {
                listener.onError(ERROR_CODE, "the scene has no position id");
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsFeedAd());
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        Ui.post(() -> {
            if (refused(scene)) {
                listener.onError(ERROR_CODE, "the scene has no position id");
                return;
            }
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsDrawAd());
            }
            listener.onDrawAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        Ui.post(() -> {
            if (refused(scene)) {
                listener.onError(ERROR_CODE, "the scene has no position id");
                return;
            }
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsNativeAd());
            }
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        Ui.post(() -> {
            if (refused(scene)) {
                listener.onError(ERROR_CODE, "the scene has no position id");
                return;
            }
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            ads.add(new KsFullScreenVideoAd());
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        Ui.post(() -> {
            if (refused(scene)) {
                listener.onError(ERROR_CODE, "the scene has no position id");
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            ads.add(new KsRewardVideoAd());
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        Ui.post(() -> {
            if (refused(scene)) {
                listener.onError(ERROR_CODE, "the scene has no position id");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        Ui.post(() -> {
            if (refused(scene)) {
                listener.onError(ERROR_CODE, "the scene has no position id");
                return;
            }
            List<KsInterstitialAd> ads = new ArrayList<>();
            ads.add(new KsInterstitialAd());
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    /** The tube page of a param: the same page (and its interact listener) each time the same param is loaded. */
    private final Map<KSTubeParam, KsTubePage> tubePages = new WeakHashMap<>();

    /**
     * The scene is ignored here, though the SDK takes it for the request; only the param picks the
     * page.
     */
    public KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        return tubePages.computeIfAbsent(param, KsTubePage::new);
    }
}
