/*
 * Implements the play activity's playback callback by routing player events to the activity, its
 * presenter, the data center and the event bus. Episode shown and video played events hide the
 * lock icon and set onVideoStatus to 1. A lock reset shows the icon and sets it to 0, and the back
 * action reads this status to choose which balance animation event to post. Ad, ticket and unlock
 * requests first query the data center and continue in the callback objects passed to it. The
 * companion shows the drama over dialog and wires its close and open actions.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.DramaItem2
import unnamed.SensorsTrackUtil
import unnamed.StringDecoder

class DramaPlayActivityDramaPlayCallBackClosure(private val activity: DramaPlayActivity) :
    DramaPlayActivity.DramaPlayCallback {
    override fun onLockReset(lastEpisode: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        // With status 0, the back action only posts BalanceAnimEvent(1).
        activity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun closeOnClick() {
        activity.onBackPressed()
    }

    override fun onEpisodeAdRequest(episode: DramaItem2.DramaEpisode) {
        DataCenter.getInstance().checkAllowed(ShowAdIfNeededCallback(activity, episode))
    }

    override fun onBackPressedAction() {
        // Any status other than 0 or 1 posts nothing.
        when (activity.onVideoStatus) {
            1 -> {
                // While playing, this posts BalanceAnimEvent(0) and lets the presenter run
                // showAOnPause for this activity.
                EventBus.getDefault().post(BalanceAnimEvent(0))
                (activity.presenter as DramaPlayPresenter).showAOnPause(activity)
            }
            0 -> {
                EventBus.getDefault().post(BalanceAnimEvent(1))
            }
        }
    }

    /**
     * ViewDrama1CallFinish handles the data center's answer. It ignores its arguments and goes on
     * to the new user red pocket check with this episode index.
     */
    override fun onUnlockClick(lastEpisode: Int) {
        DataCenter.getInstance()
            .isLotteryAndLevelWithdrawVersion(ViewDrama1CallFinish(activity, lastEpisode))

    }

    override fun onResumeScan() {
        activity.resumeScanRedPacked()
    }

    override fun onEpisodeShown(lastEpisode: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        // Tracks the drama only when the user's total viewed episode count is exactly 0. Missing
        // user data or statistics gives null, which is not 0, so nothing is tracked.
        if (DataCenter.getInstance().getUserData()?.userStatisticalData?.totalViewEpisode == 0) {
            SensorsTrackUtil.trackDrama(activity.dramaItem)
        }
    }

    override fun onDramaOver(item: DramaItem2) {
        DataCenter.getInstance().getUserMode(DramaPlayActivityDramaPlayCallBackOnDramaOverClosure1x1(item, activity))
    }

    override fun onCheckTicket(episode: DramaItem2.DramaEpisode) {
        DataCenter.getInstance().checkAllowed(CheckUseMovieTicketCallback(activity, episode))
    }

    override fun onResumeScanAfter() {
        activity.resumeScanRedPacked()
    }

    override fun onVideoPlayed(episodeIndex: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onPauseScan() {
        activity.pauseScanRedPacked()
    }

    /**
     * Keeps the activity's current item in step with the player, so that quit tracking and unlock
     * awards use the latest drama.
     */
    override fun onDramaItemChanged(item: DramaItem2) {
        activity.dramaItem = item
    }

    companion object {

        private fun postAnimEventOne() {
            EventBus.getDefault().post(BalanceAnimEvent(1))
        }

        /**
         * This is the public entry to the drama over dialog.
         */
        fun openDramaOver(activity: DramaPlayActivity) {
            showDramaOverDialog(activity)
        }
        /**
         * 展示追剧弹窗
         */
        private fun showDramaOverDialog(activity: DramaPlayActivity) {
            // Posts BalanceAnimEvent(0) before the dialog shows. Closing the dialog posts
            // BalanceAnimEvent(1) through postAnimEventOne.
            EventBus.getDefault().post(BalanceAnimEvent(0))
            activity.dramaOverDramaDialog.closeRunnable = Runnable { postAnimEventOne() }
            // The runnables must be set before show() so the dialog's buttons act on this
            // activity.
            activity.dramaOverDramaDialog.openRunnable = Runnable { navigateAndFinish(activity) }
            activity.dramaOverDramaDialog.show()
        }

        private fun navigateAndFinish(activity: DramaPlayActivity) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .navigation()
            // Finishing after navigation takes the play screen off the back stack.
            activity.finish()
        }
    }
}
