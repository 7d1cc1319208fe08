/*
 * Decides whether an episode can play without a reward ad. If the episode is found and unlocked,
 * the reward callback fires at once; otherwise the callback is kept on the fragment and an episode
 * ad is requested.
 */
package com.syvetor.drama.play.ks

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.DramaPayload
import unnamed.DramaItem2

class KSDramaPlayFragmentLazyFetchDataShowAdIfNeededClosure1x3x1x1(
    private val fragment: KSDramaPlayFragment,
    private val gzKsDrama: DramaPayload,
    private val rewardCallback: GZKsContentPage.InteractListener.RewardCallback?,
    private val thisApply: DramaPayload
) : () -> Unit {
    override fun invoke() {
        val episode =
            fragment.dramaItem?.getEpisode(gzKsDrama.tube.episodeNumber)
        // An episode missing from dramaItem goes down the ad path, the same as a locked one.
        if (episode != null
            && !episode.locked
        ) {
            rewardCallback?.onRewardArrived()
            return
        }
        //需要激励
        fragment.rewardCallback = rewardCallback
        // The episode number and lock flag come from thisApply, not from the episode looked up
        // above.
        fragment.dramaPlayCallBack?.onEpisodeAdRequest(
            DramaItem2.DramaEpisode.create(
                thisApply.tube.episodeNumber, thisApply.tube.isLocked
            )
        )
    }

}
