package com.syvetor.drama.play.ks

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import kotlin.jvm.internal.Lambda
import unnamed.CoverInfo
import unnamed.DramaItem2

class KSDramaPlayFragmentLazyFetchDataShowAdIfNeededClosure1x3x1x1(
    private val fragment: KSDramaPlayFragment,
    private val gzKsDrama: CoverInfo,
    private val rewardCallback: GZKsContentPage.InteractListener.RewardCallback?,
    private val thisApply: CoverInfo
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val episode =
            fragment.dramaItem?.findEpisode(gzKsDrama.meta.episodeNo)
        if (episode != null
            && !episode.rewardRequired
        ) {
            rewardCallback?.onRewardArrived()
            return
        }
        //需要激励
        fragment.rewardCallback = rewardCallback
        fragment.dramaPlayCallBack?.onRewardEpisode(
            DramaItem2.DramaEpisode.create(
                thisApply.meta.episodeNo, thisApply.meta.extra
            )
        )
    }

}
