/*
 * Reacts to a user statistics result by first querying the withdraw-guide test group, and every
 * later step runs inside that query's callback whichever group is returned. It may log a
 * data-store event, reports the pending Track51 event, then shows a loading animation while the
 * presenter plays an unlock ad for the given episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.Callback3
import unnamed.DramaDataStore
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserData

class DramaPlayActivityCanNotUserMovieTicketClosure1x1(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem2.DramaEpisode
) : Callback3<UserData.UserStatistics, Unit> {
    override fun invoke(it: UserData.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup { isWithdrawGuideTestGroup ->
            if (isWithdrawGuideTestGroup) {
                // Only test-group users whose added-ticket count is exactly 0 get the extra event.
                if (it.totalAddTicketTimes == 0) {
                    DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()), StringDecoder.decode(byteArrayOf(),
                            byteArrayOf()), activity.dramaItem)
                }
            }
            activity.apply {
                lastUnlockDramaDialogShowTrack50Data?.let {
                    val track51Data = DramaTracker.Track51Data(it)
                    track51Data.popButton = StringDecoder.decode(byteArrayOf(),
                        byteArrayOf())
                    DramaTracker.trackTrack51(track51Data)
                    // Clearing the stored Track50 data keeps the same dialog show from being
                    // reported twice.
                    lastUnlockDramaDialogShowTrack50Data = null
                }
                // With no drama item, no loading is shown and no ad is requested.
                dramaItem?.let { item ->
                    showLoadingWithAni()
                    (presenter as DramaPlayPresenter).watchUnlockMovieSkitAd(item, unLockEpisode.episodeIndex, unLockEpisode
                    ) {
                        // True hides the loading state, while false replaces it with a self-hiding
                        // loading message.
                        if (it) {
                            hideLoading()
                        } else {
                            showLoadingAutoHide(StringDecoder.decode(byteArrayOf(),
                                byteArrayOf()))
                        }
                    }
                }
            }
        }
    }
}
