// Stand-in for the CSJ (Pangle) ad SDK: a splash placeholder; shown in the container it reports the show, and closes
// when tapped (skip, type 1) or when its countdown ends (type 2). It offers no click-eye window.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    static final int CLOSE_SKIP = 1;
    static final int CLOSE_COUNTDOWN_OVER = 2;
    static final long COUNTDOWN_MILLIS = 3000;

    private final Context context;
    private View splashView;
    private SplashAdListener listener;
    private boolean closed;
    TTAppDownloadListener downloadListener;
    SplashClickEyeListener clickEyeListener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public int getInteractionType() {
        return TTNativeAd.INTERACTION_TYPE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    /** No click-eye window: the app falls back to its own size. */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = Ui.placeholder(context);
            // Any tap on this placeholder closes it as a skip, and onSplashAdClick is never
            // called, unlike the real SDK, which reports a tap on the ad body as a click and a
            // skip only from its skip button.
            splashView.setOnClickListener(v -> close(CLOSE_SKIP));
        }
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(getSplashView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Ui.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
        Ui.postDelayed(() -> close(CLOSE_COUNTDOWN_OVER), COUNTDOWN_MILLIS);
    }

    /** There is no click-eye window to show. */
    public void showSplashClickEyeView(ViewGroup group) {
    }

    private void close(int type) {
        if (closed) {
            return;
        }
        closed = true;
        if (splashView != null && splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        if (listener != null) {
            listener.onSplashAdClose(this, type);
        }
    }
}
