/*
 * Places a prepared splash view into the current activity's content area and wires its close
 * event. showClickEye first checks SplashAdManager's ready flag and resets the manager when it is
 * false. Otherwise it takes the CSJSplashAd from the manager's soft reference and asks
 * animateToContainer to move the stored splash view into android.R.id.content. Only when that
 * yields a view does it disable the activity transition and register a ClickEyeListener on the ad.
 * On close, the listener hides and detaches that view and resets the manager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏点睛辅助类：在当前页面展示已准备好的点睛视图，并在关闭时回收资源。
 */
public class SplashClickEyeHelper {
    public final Activity activity;

    public SplashClickEyeHelper(Activity activity) {
        this.activity = activity;
    }

    public void showClickEye() {
        long startTime = System.currentTimeMillis();
        SplashAdManager manager = SplashAdManager.getInstance();
        if (!manager.ready) {
            manager.reset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        SplashAdManager ad = SplashAdManager.getInstance();
        // The soft reference may already be cleared, leaving null here, which leads to the early
        // return below.
        CSJSplashAd splashAd = ad.splashAdRef != null ? ad.splashAdRef.get() : null;

        ViewGroup clickEye = null;
        if (splashAd != null) {
            ViewGroup container = activity.findViewById(android.R.id.content);
            SplashClickEyeCallback callback = new SplashClickEyeCallback(this, splashAd, ad);
            if (container != null && ad.splashView != null) {
                clickEye = ad.animateToContainer(ad.splashView, container, callback);
            }
        }

        // A null ad, container, splash view or animation result all end here, before the activity
        // transition or any listener is touched.
        if (clickEye == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Passing 0 for both animations turns off the activity's pending transition animation.
        activity.overridePendingTransition(0, 0);
        // The reference is read again; if it was cleared since the first read, no listener is
        // registered and the moved view is never removed by a close event.
        CSJSplashAd ad2 = manager.splashAdRef != null ? manager.splashAdRef.get() : null;
        CSJSplashAd.SplashClickEyeListener listener = new ClickEyeListener(clickEye, ad2);
        if (ad2 != null) {
            ad2.setSplashClickEyeListener(listener);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 点睛回调：点击/关闭/就绪事件。
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Held softly so the listener does not keep the moved view alive on its own.
         */
        public SoftReference<View> viewRef;

        public ClickEyeListener(View view, CSJSplashAd splashAd) {
            this.viewRef = new SoftReference<>(view);
            new SoftReference<>(splashAd);
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            // Nulling viewRef afterwards makes a repeated close skip the view, while reset still
            // runs on every close.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                // The view is hidden before detaching, so it disappears even if removal from its
                // parent does nothing.
                ViewUtils.removeFromParent(viewRef.get());
                viewRef = null;
            }
            SplashAdManager.getInstance().reset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashad) {
            long startTime = System.currentTimeMillis();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
