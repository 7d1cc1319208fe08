package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem2
import java.util.concurrent.atomic.AtomicReference

/**
 * The ad prices are known: reads the fast-ad config to choose between watching an ad at once and the unlock dialog.
 */
class DramaPlayActivityCanNotUserMovieTicketUnLockDramaGuideTest5Closure4x1x1x1(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem2.DramaEpisode
) : (Double, Double) -> Unit {
    override fun invoke(pauseEcpm: Double, ticketEcpm: Double) {
        // Each call hands the next step a fresh, empty AtomicReference, so nothing carries over
        // between calls.
        DataCenter.sharedInstance.getFastAdConfig(
            DramaPlayActivityCanNotUserMovieTicketUnLockDramaGuideTest5Closure4x1x1x1x2(AtomicReference(), activity, unLockEpisode)
        )
    }
}
