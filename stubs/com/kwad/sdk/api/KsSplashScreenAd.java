// Stand-in for the Kuaishou ad and content SDK: a splash placeholder; its view reports the show once on screen, and
// ends when tapped (skip) or when its countdown is over.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class KsSplashScreenAd {
    static final long COUNTDOWN_MILLIS = 3000;

    private boolean ended;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = Ui.placeholder(context);
        // A tap reports a skip, never onAdClicked, unlike the SDK's ad tap.
        view.setOnClickListener(v -> {
            if (!ended) {
                ended = true;
                listener.onSkippedAd();
            }
        });
        Ui.onAttached(view, () -> {
            listener.onAdShowStart();
            Ui.postDelayed(() -> {
                if (!ended) {
                    ended = true;
                    listener.onAdShowEnd();
                }
            }, COUNTDOWN_MILLIS);
        });
        return view;
    }
}
