// Stand-in for the Kuaishou ad and content SDK: an interstitial placeholder; showing it reports show, play start,
// play end, close and dismiss.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    KsInterstitialAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        // Unlike the SDK, which shows an ad that the user closes, this stub ignores the activity
        // and the config, and posts show, start, end, close and dismiss in one go.
        Ui.post(() -> {
            AdInteractionListener l = listener;
            if (l != null) {
                l.onAdShow();
                l.onVideoPlayStart();
                l.onVideoPlayEnd();
                l.onAdClosed();
                l.onPageDismiss();
            }
        });
    }
}
