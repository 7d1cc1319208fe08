/*
 * Links splash animation events to a CSJ splash ad. When the animation ends, the ad's click-eye
 * view is shown in the helper's container and the shared SplashAdManager is reset.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeCallback2 implements SplashAdManager.SplashAdListener {
    public final CsjSplashLoader.SplashClickEyeHelper listener;
    public final CSJSplashAd splashAd;

    /**
     * The helper's container must be ready by the time onAnimationEnd runs, because it is read
     * only then.
     */
    public SplashClickEyeCallback2(final CsjSplashLoader.SplashClickEyeHelper listener, final CSJSplashAd splashAd) {
        this.listener = listener;
        this.splashAd = splashAd;
    }

    @Override
    public void onAnimationEnd() {
        final long currentTimeMillis = System.currentTimeMillis();
        this.splashAd.showSplashClickEyeView(this.listener.container);
        // The reset runs after the view is shown, so the manager's state is cleared only once the
        // container holds the click-eye view.
        SplashAdManager.getInstance().reset();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280218282L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAnimationStart(final int n) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1709280218282L) {
            System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
