package com.syvetor.basis.componentprovider.ad;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.AdComponent2;
import unnamed.AdEventListenerAdapter;
import unnamed.AdRequest2;

/**
 * The app's ads: components of the ad mediation for a request, their readiness and switches,
 * and the start of the third-party ad SDKs.
 */
public interface IAdProvider extends IProvider {

    /**
     * Each call builds a new component.
     */
    AdComponent2 createAd(AdRequest2 request);

    /**
     * The listener goes on the request before the component is built.
     */
    AdComponent2 createAd(AdRequest2 request, AdEventListenerAdapter listener);

    AdComponent2 createFeedAd(AdRequest2 request);

    AdComponent2 loadAd(AdRequest2 request, AdEventListenerAdapter listener);

    /** An ad of the size and position that a page's request (JSON) gives. */
    AdComponent2 loadSizedAd(Activity activity, JSONObject request, AdEventListenerAdapter listener);

    void showAd(Activity activity, JSONObject request, AdComponent2 component);

    /**
     * True only when a component made for that ad position holds a loaded ad.
     */
    boolean isAdReady(String adId);

    /** Whether the placement's ads are switched off. */
    boolean isBlocked(String placementId);

    /** The error code of a load that should fall back to another ad. */
    int getFallbackErrorCode();

    /** Starts the ad SDK's core, then runs onReady. */
    void init(Context context, Function0<Unit> onReady);

    /**
     * Whether the ad SDK's core has started; init calls onReady only then.
     */
    boolean isReady();
}
