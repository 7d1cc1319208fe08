package com.syvetor.basis.componentprovider.ad

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.AdComponent2
import unnamed.AdEventListenerAdapter
import unnamed.AdGateManager
import unnamed.AdRequest2
import unnamed.SdkCore

/**
 * The basis module's ad service: a component of the ad mediation ({@link AdComponent}) for each request,
 * the readiness of the components handed out, the global ad switch.
 */
@Route(path = "/basis/service/ad")
class AdProvider : IAdProvider {

    /**
     * Every component created here, searched by isAdReady.
     */
    private val components = ArrayList<AdComponent2>()

    override fun init(context: Context?) {}

    /**
     * Registered, so isAdReady can find the component.
     */
    override fun createAd(request: AdRequest2): AdComponent2 = AdComponent(request).also { components.add(it) }

    override fun createAd(request: AdRequest2, listener: AdEventListenerAdapter?): AdComponent2 {
        // The listener is set on the request itself, so the component built from it reports there.
        request.callback = listener
        return createAd(request)
    }

    override fun createFeedAd(request: AdRequest2): AdComponent2 = createAd(request)

    override fun loadAd(request: AdRequest2, listener: AdEventListenerAdapter?): AdComponent2 = createAd(request, listener)

    override fun loadSizedAd(activity: Activity, request: JSONObject?, listener: AdEventListenerAdapter?): AdComponent2 {
        val adRequest = AdRequest2()
        adRequest.context = activity
        return createAd(adRequest, listener)
    }

    override fun showAd(activity: Activity, request: JSONObject?, component: AdComponent2) {
        component.showOnActivity(activity)
    }

    /** Whether a component handed out for the ad position holds a loaded ad. */
    override fun isAdReady(adId: String?): Boolean =
        components.any { it.getAdInfo()?.adPosition == adId && it.isReady() }

    override fun isBlocked(placementId: String?): Boolean = AdGateManager.getInstance().isBlocked()

    override fun getFallbackErrorCode(): Int = FALLBACK_ERROR_CODE

    /** Starts the ad SDK's core (SdkCore; the app's start has usually done so), then runs onReady once it runs. */
    override fun init(context: Context?, onReady: () -> Unit) {
        (context?.applicationContext as? Application)?.let { SdkCore.init(it, SdkCore.getConfig()) }
        // onReady is called only when the core is already running at this point; it is not called
        // later.
        if (isReady()) {
            onReady()
        }
    }

    /**
     * True once SdkCore has started.
     */
    override fun isReady(): Boolean = SdkCore.isInitialized()

    companion object {
        /** A load that found no fill falls back to the next ad. */
        private const val FALLBACK_ERROR_CODE = -1
    }
}
