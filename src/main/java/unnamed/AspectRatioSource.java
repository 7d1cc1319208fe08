package unnamed;

/**
 * The image part of a native ad view: told the wanted aspect ratio, then handed the ad to show its image.
 */
public interface AspectRatioSource {
    /**
     * Called before onResult, so the image can be laid out at this ratio once the ad arrives.
     */
    void setAspectRatio(float aspectRatio);

    void onResult(NativeAdRenderer<?> data);
}
