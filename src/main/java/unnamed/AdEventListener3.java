/*
 * Callback contract for an ad's lifecycle: load (two overloads), ready, show, click, close, error
 * and progress events.
 */
package unnamed;




public interface AdEventListener3 {

    void onAdLoaded(UpdateInfo updateInfo);

    void onAdReady(UpdateInfo updateInfo);

    void onAdShow();

    void onAdError(Throwable e);

    void onAdClose();

    void onAdClick();

    void onAdLoaded(NativeAdRenderer<?> nativeDate);

    void onProgress(float progress);
}
