/*
 * Opens the level-up dialog after withdraw info arrives. As an ad event listener, it also re-posts
 * the same dialog task almost at once when an ad stops, sends a message or reports an error. Every
 * post first removes any pending copy of activity.upLevelDramaDialogRunnable, so at most one copy
 * is queued.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.AdError2
import unnamed.AdEventListenerAdapter
import unnamed.ThreadUtils3
import unnamed.UserData

class UpLevelDialogCallback internal constructor(private val activity: DramaPlayActivity) : AdEventListenerAdapter(),
    Function1<UserData.WithdrawInfo?, Unit> {
    override fun invoke(it: UserData.WithdrawInfo?) {
        // With no withdraw info there is no dialog, only a balance animation event with value 1.
        if (it == null) {
            EventBus.getDefault().post(BalanceAnimEvent(1))
        } else {
            // The callbacks are set and the info refreshed before the task is queued, so the
            // dialog is ready when the delayed task runs 800 ms later.
            activity.upLevelDramaDialog.closeRunnable = CloseRunnableCallback(
                    activity
                )
            activity.upLevelDramaDialog.iSeeRunnable = ISeeRunnableCallback(
                    activity
                )
            activity.upLevelDramaDialog.refreshWithdrawInfo(it)
            ThreadUtils3.removeCallbacks(activity.upLevelDramaDialogRunnable)
            ThreadUtils3.postDelayed(activity.upLevelDramaDialogRunnable, 800L)
        }
    }

    override fun onStop() {
        super.onStop()
        //移除后重新投递升级弹窗任务
        ThreadUtils3.removeCallbacks(activity.upLevelDramaDialogRunnable)
        // A 1 ms delay replaces any pending 800 ms post, so the dialog task runs almost at once
        // after the ad stops.
        ThreadUtils3.postDelayed(activity.upLevelDramaDialogRunnable, 1L)
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        ThreadUtils3.removeCallbacks(activity.upLevelDramaDialogRunnable)
        ThreadUtils3.postDelayed(activity.upLevelDramaDialogRunnable, 1L)
    }

    override fun onEvent(error: AdError2?) {
        super.onEvent(error)
        ThreadUtils3.removeCallbacks(activity.upLevelDramaDialogRunnable)
        ThreadUtils3.postDelayed(activity.upLevelDramaDialogRunnable, 1L)
    }
}
