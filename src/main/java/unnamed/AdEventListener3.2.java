package unnamed;

public interface AdEventListener3 {

    void onAdLoaded(AdRenderer<?> nativeDate);

    void onProgress(float progress);
}
