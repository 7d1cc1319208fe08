/*
 * Applies the configured aspect ratio to a RatioLayout container before the inherited rendering
 * runs.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

/**
 * Applies the configured aspect ratio to a {@link RatioLayout} container before rendering.
 */
public class RatioBannerAdView extends AdImageLoader {
    public RatioBannerAdView(RatioLayout container) {
        super(container);
    }

    @Override
    public void onResult(NativeAdRenderer<?> result) {
        long currentTimeMillis = System.currentTimeMillis();
        // With aspectRatio 1.5, a RatioLayout container gets setRatio(1.5) before super.onResult
        // runs. A zero or negative ratio, or another container type, leaves the container
        // unchanged.
        if (aspectRatio > 0) {
            if (container instanceof RatioLayout) {
                ((RatioLayout) container).setRatio(aspectRatio);
            }
        }
        super.onResult(result);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217837L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
