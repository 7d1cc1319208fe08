// Stand-in for the Baidu ad SDK (mobads): an interstitial placeholder (no price); a load reports loaded and cached,
// or a failure when the SDK was not initialised or there is no placement id; showing it reports exposure and close.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class ExpressInterstitialAd {
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean ready;
    String appSid;
    RequestParameters parameters;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public void load() {
        Ui.post(() -> {
            if (!BDAdConfig.initialised) {
                listener.onAdFailed(Ui.ERROR_CODE, "the SDK was not initialised");
            } else if (adPlaceId == null || adPlaceId.isEmpty()) {
                listener.onNoAd(Ui.ERROR_CODE, "no placement id");
            } else {
                ready = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        Ui.post(() -> {
            listener.onADExposed();
            listener.onAdClose();
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
    }
}
