package unnamed;




public interface AdEventListener3 {

    void onAdLoaded(UpdateInfo5 updateInfo);

    void onAdReady(UpdateInfo5 updateInfo);

    void onAdShow();

    void onAdError(Throwable e);

    void onAdClose();

    void onAdClick();

    void onAdLoaded(NativeAdRenderer<?> nativeDate);

    void onProgress(float progress);
}
