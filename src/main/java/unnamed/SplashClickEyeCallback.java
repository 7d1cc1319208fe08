/*
 * Handles the end of the splash-ad animation by showing the CSJ splash click-eye view inside the
 * holder activity's content view, then resetting the SplashAdManager; the start of the animation
 * does no work.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeCallback implements SplashAdManager.SplashAdListener {
    public final SplashClickEyeHelper activityHolder;
    public final CSJSplashAd splashAd;
    public final SplashAdManager controller;


    public SplashClickEyeCallback(SplashClickEyeHelper splashAdCardHelper, CSJSplashAd splashAd, SplashAdManager splashAdPlatformLoader) {
        this.activityHolder = splashAdCardHelper;
        this.splashAd = splashAd;
        this.controller = splashAdPlatformLoader;
    }

    @Override
    public void onAnimationEnd() {
        long startTime = System.currentTimeMillis();
        do {
            // android.R.id.content is the activity's root content frame, so the holder's activity
            // must still have its window when this runs.
            this.splashAd.showSplashClickEyeView((ViewGroup) this.activityHolder.activity.findViewById(android.R.id.content));
            // The controller is reset only after the click-eye view has been handed the container.
            this.controller.reset();
        } while (false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218311L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAnimationStart(int duration) {
        // The duration argument is ignored.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218311L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
