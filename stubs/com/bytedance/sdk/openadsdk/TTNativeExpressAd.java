// Stand-in for the CSJ (Pangle) ad SDK: a template placeholder ad; render() reports success with the slot's size,
// its view reports clicks and counts as shown once on screen; an interstitial shows and is dismissed at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private View view;
    private ExpressAdInteractionListener listener;
    TTAppDownloadListener downloadListener;
    TTAdDislike.DislikeInteractionCallback dislikeCallback;
    boolean canInterruptVideoPlay;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float widthDp, float heightDp);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = Ui.placeholder(context);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, TTNativeAd.INTERACTION_TYPE);
                }
            });
            Ui.onAttached(view, () -> {
                if (listener != null) {
                    listener.onAdShow(view, TTNativeAd.INTERACTION_TYPE);
                }
            });
        }
        return view;
    }

    public void render() {
        // Unlike the SDK, which renders the template before calling onRenderSuccess, this stub
        // loads and renders nothing: it posts success on the main looper with the slot's own width
        // and height, and does so only when a listener is already set.
        Ui.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(getExpressAdView(), slot.expressWidth, slot.expressHeight);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        // Unlike the SDK, which shows an interstitial that the user closes, this stub ignores the
        // activity and posts show and then dismiss back to back.
        Ui.post(() -> {
            if (listener != null) {
                listener.onAdShow(getExpressAdView(), TTNativeAd.INTERACTION_TYPE);
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
    }

    public void destroy() {
        view = null;
    }
}
