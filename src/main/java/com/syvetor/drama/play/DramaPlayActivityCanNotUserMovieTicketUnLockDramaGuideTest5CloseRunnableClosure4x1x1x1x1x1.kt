/*
 * Runs after the unlock dialog is closed. It posts a BalanceAnimEvent, resumes red-packet
 * scanning, reports a close track at most once and marks the episode's reward as failed.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.BalanceAnimEvent
import unnamed.Callback3
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserData

/**
 * 关闭解锁弹窗后的处理
 */
class DramaPlayActivityCanNotUserMovieTicketUnLockDramaGuideTest5CloseRunnableClosure4x1x1x1x1x1(
    private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem2.DramaEpisode?
)  : Callback3<UserData.UserStatistics, Unit> {

    override fun invoke(userStatistics: UserData.UserStatistics) {
        EventBus.getDefault().post(BalanceAnimEvent(1))
        activity.resumeScanRedPacked()
        activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
            DramaTracker.Track51Data(it).run {
                popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.trackTrack51(this)
            }
            // Clearing the stored show data keeps a second close from sending the Track51 event
            // again.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        // The episode must be non-null here, because !! throws otherwise.
        activity.dramaRewardArrivedFail(unLockEpisode!!)
    }
}
