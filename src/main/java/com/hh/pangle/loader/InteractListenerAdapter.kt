package com.hh.pangle.loader

import android.app.Activity
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * The tube page's listener: a locked episode is answered by the interact listener of the content page that is
 * open (DramaKSLoader.openContentPage sets it); without one the reward is not asked for. A tapped tube goes to
 * [callback], the tube page's own listener.
 */
class InteractListenerAdapter(
    private val callback: GZKsContentPage.TubeInteractListener,
    private val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {

    /**
     * Without the open content page's listener, the locked episode is not offered a reward.
     */
    override fun isRewardEnabled(item: KsContentPage.ContentItem?): Boolean =
        loader.interactListener?.isRewardEnabled(DramaKSLoader.toDramaItem(item)) ?: false

    override fun showAdIfNeeded(
        activity: Activity?,
        item: KsContentPage.ContentItem?,
        rewardCallback: KsTubePage.PageInteractListener.RewardCallback?
    ) {
        // Read on each call, so the content page open now decides.
        val listener = loader.interactListener
        // With no listener to show an ad, the reward is granted at once and the episode still
        // opens.
        if (listener == null) {
            rewardCallback?.onRewardArrived()
            return
        }
        // The tube page gets its reward only when the listener's callback runs.
        listener.showAdIfNeeded(activity, DramaKSLoader.toDramaItem(item)) { rewardCallback?.onRewardArrived() }
    }

    override fun onTubeClick(item: KsContentPage.ContentItem?) {
        callback.onTubeClick(DramaKSLoader.toDramaItem(item))
    }

}
