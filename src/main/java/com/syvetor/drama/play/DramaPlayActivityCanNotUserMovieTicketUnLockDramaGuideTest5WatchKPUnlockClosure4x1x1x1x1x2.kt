/*
 * Turns the ad value reported for a splash unlock into a movie-ticket request for the episode.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType

import unnamed.Callback3
import unnamed.DramaItem2
import unnamed.StringDecoder

class DramaPlayActivityCanNotUserMovieTicketUnLockDramaGuideTest5WatchKPUnlockClosure4x1x1x1x1x2(
    private val activity: DramaPlayActivity,
    private val item: DramaItem2,
    private val unLockEpisode: DramaItem2.DramaEpisode
)  : Callback3<String, Unit> {

    override fun invoke(ad:String) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val ecpmLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad
            // The string goes through unchanged as the ecpm, with SPLASH as the source type and
            // the episode index twice; WatchKpUnlockDoneLambda hides loading when invoked.
            val ecpm = ad

            (activity.presenter as DramaPlayPresenter).addMovieTicket5(
                item, unLockEpisode.episodeIndex, unLockEpisode.episodeIndex,
                ecpm, AInfoAdSourceType.SPLASH.type,WatchKpUnlockDoneLambda(activity)
            )
        }
}
