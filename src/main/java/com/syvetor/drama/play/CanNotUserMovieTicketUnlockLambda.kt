/*
 * Callback for the fast-ad config that chooses between the watch-video unlock and asking the
 * presenter to run showUnLockShowKPA6 with an ad listener.
 */
package com.syvetor.drama.play

import unnamed.Callback3
import unnamed.DramaItem2
import unnamed.StringDecoder
import unnamed.UserData

/**
 * 准备解锁
 */
class CanNotUserMovieTicketUnlockLambda(
    private val runActivity: DramaPlayActivity, private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem2.DramaEpisode
)  : Callback3<UserData.FastAdConfig?, Unit> {

    override fun invoke(checkWatchVideoRef: UserData.FastAdConfig?) {
        // When checkWatchVideo accepts the config, watchVideoUnlock handles the episode and no
        // loading is shown.
        if (CanNotUserMovieTicketUserStatsLambda.checkWatchVideo(checkWatchVideoRef)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            CanNotUserMovieTicketUserStatsLambda.watchVideoUnlock(activity,unLockEpisode)
            return
        }
        // Otherwise loading shows on runActivity, and the new CanNotUserMovieTicketAdListener
        // later hides it and requests the ticket.
        runActivity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        (runActivity.presenter as DramaPlayPresenter).showUnLockShowKPA6(
            activity,
            CanNotUserMovieTicketAdListener(runActivity, unLockEpisode)
        )
    }
}
