/*
 * Renders a native ad and turns its action view into a close control. After the base class binds
 * the renderer, the action view is made visible. A click removes the ad's views from the layout
 * and reports onAdClosed to the renderer's listener. The click is then passed to the analytics
 * helper for tracking.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Native ad view.
 */
public abstract class NativeAdView4 extends NativeAdRender {

    public NativeAdView4(Context ctx, ViewGroup container) {
        super(ctx, container);
    }

    @Override
    public void setNativeDate(final NativeAdRenderer<?> renderer) {
        long t0 = System.currentTimeMillis();
        super.setNativeDate(renderer);
        // The view becomes visible and clickable only when both a renderer and an action view
        // exist; otherwise its visibility is left as the base class set it.
        View v = getActionView();
        if (renderer != null && v != null) {
            v.setVisibility(View.VISIBLE);
            v.setOnClickListener(view -> handleAdClick(renderer, view));
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close click handler:
     * removes the ad views then notifies the listener.
     */
    @SensorsDataInstrumented
    private void handleAdClick(NativeAdRenderer renderer, View view) {
        long t0 = System.currentTimeMillis();
        // Remove ad views
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // The parent is removed as well when its class name matches one of four names, so its
        // container does not remain as an empty slot; errors are swallowed so that the ad's own
        // removal still runs.
        if (parent != null) {
            try {
                String cls = parent.getClass().getName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cls)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cls)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cls)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cls)) {
                    ViewUtils3.removeFromParent(parent);
                }
            } catch (Exception ignored) {}
        }
        try {
            // Runs before the listener call, so onAdClosed sees the ad already taken out of the
            // layout.
            ViewUtils3.removeFromParent(rootView);
        } catch (Exception ignored) {}

        AdEventListener listener = renderer.getAdListener();
        if (listener != null) {
            listener.onAdClosed();
        }
        // Tracking happens after the close logic, so the click is recorded even when no listener
        // is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217838L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
