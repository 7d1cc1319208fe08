/*
 * Splash ad source that reports the SPLASH type. When the resource state provides a container, it
 * wraps the ad view in a SplashAdStyle built on that container. It holds at most one such view and
 * releases that view's animator when the view is replaced and when the source is destroyed. With
 * no container, wrapping falls back to the parent class behaviour.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource extends GdtNativeAd {
    private SplashAdStyle splashView;

    public SplashAdSource(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem sdkPositionId, AdEventListener adListener, ResourceState resourceState, String posId) {
        super(context, adLoader, sdkPositionId, adListener, resourceState, posId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long methodEnteredAt = System.currentTimeMillis();
        // Always reports the splash source type, no matter what the state is.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218024L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public AdViewHolder wrapAdView(AdViewHolder listener) {
        long methodEnteredAt = System.currentTimeMillis();
        // A null resource state is treated the same as a missing container.
        ViewGroup container = this.resourceState == null ? null : this.resourceState.getContainer();
        if (container == null) {
            // Without a container the parent's wrapping is used and the stored splash view is left
            // unchanged.
            AdViewHolder holder = super.wrapAdView(listener);
            long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
            if (elapsedTime > 1709280218024L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }
        // Each call builds a new view on the container, even when one was already created.
        SplashAdStyle newView = new SplashAdStyle(this.context, container);
        // 释放之前的视图后再替换
        if (this.splashView != null) {
            // The previous view's animator is released before the reference is overwritten,
            // because afterwards nothing here could reach it to release it.
            this.splashView.releaseAnimator();
        }
        this.splashView = newView;
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218024L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newView;
    }

    @Override
    public void destroy() {
        long methodEnteredAt = System.currentTimeMillis();
        // Parent cleanup runs first, then the splash view's animator is released and the reference
        // is cleared, so a second destroy skips the release.
        super.destroy();

        if (this.splashView != null) {
            this.splashView.releaseAnimator();
            this.splashView = null;
        }
        long elapsedTime = System.currentTimeMillis() - methodEnteredAt;
        if (elapsedTime > 1709280218024L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
