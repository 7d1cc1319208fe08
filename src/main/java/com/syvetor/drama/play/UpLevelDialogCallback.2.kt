package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.ThreadUtils
import unnamed.UserData

class UpLevelDialogCallback internal constructor(private val activity: DramaPlayActivity) :
    Function1<UserData.WithdrawInfo?, Unit> {
    override fun invoke(it: UserData.WithdrawInfo?) {
        if (it == null) {
            EventBus.getDefault().post(BalanceAnimEvent(1))
        } else {
            activity.upLevelDramaDialog.setCloseRunnable(
                CloseRunnableCallback(
                    activity
                )
            )
            activity.upLevelDramaDialog.setISeeRunnable(
                ISeeRunnableCallback(
                    activity
                )
            )
            activity.upLevelDramaDialog.refreshWithdrawInfo(it)
            ThreadUtils.removeCallbacks(activity.upLevelDramaDialogRunnable)
            ThreadUtils.postDelayed(activity.upLevelDramaDialogRunnable, 800L)
        }
    }
}
