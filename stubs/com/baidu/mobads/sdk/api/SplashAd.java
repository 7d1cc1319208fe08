// Stand-in for the Baidu ad SDK (mobads): a splash placeholder (no price); a load reports loaded and cached, or a
// failure when the SDK was not initialised or there is no placement id; shown over the activity's content it
// reports present, and is dismissed when tapped (skip) or when its countdown ends.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class SplashAd {
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private View view;
    private boolean dismissed;
    String appSid;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        Ui.post(() -> {
            if (!BDAdConfig.initialised) {
                listener.onAdFailed("the SDK was not initialised");
            } else if (adPlaceId == null || adPlaceId.isEmpty()) {
                listener.onAdFailed("no placement id");
            } else {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        view = Ui.label(activity, Ui.TITLE);
        view.setOnClickListener(v -> dismiss());
        content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Ui.post(listener::onAdPresent);
        Ui.postDelayed(this::dismiss, Ui.SPLASH_COUNTDOWN_MILLIS);
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        listener.onAdDismissed();
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    public void destroy() {
        dismissed = true;
    }
}
