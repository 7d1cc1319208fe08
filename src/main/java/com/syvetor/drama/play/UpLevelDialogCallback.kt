package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.CallbackAdapter
import unnamed.ErrorInfo
import unnamed.ThreadUtils3
import unnamed.UserData

class UpLevelDialogCallback internal constructor(private val activity: DramaPlayActivity) : CallbackAdapter(),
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
            ThreadUtils3.removeCallbacks(activity.upLevelDramaDialogRunnable)
            ThreadUtils3.postDelayed(activity.upLevelDramaDialogRunnable, 800L)
        }
    }

    override fun onClosed() {
        super.onClosed()
        //移除后重新投递升级弹窗任务
        ThreadUtils3.removeCallbacks(activity.upLevelDramaDialogRunnable)
        ThreadUtils3.postDelayed(activity.upLevelDramaDialogRunnable, 1L)
    }

    override fun onFailed(message: String?) {
        super.onFailed(message)
        ThreadUtils3.removeCallbacks(activity.upLevelDramaDialogRunnable)
        ThreadUtils3.postDelayed(activity.upLevelDramaDialogRunnable, 1L)
    }

    override fun onShowFailed(error: ErrorInfo?) {
        super.onShowFailed(error)
        ThreadUtils3.removeCallbacks(activity.upLevelDramaDialogRunnable)
        ThreadUtils3.postDelayed(activity.upLevelDramaDialogRunnable, 1L)
    }
}
