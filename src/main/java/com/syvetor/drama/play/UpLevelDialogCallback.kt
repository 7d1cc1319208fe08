package com.syvetor.drama.play

import unnamed.CallbackAdapter
import unnamed.ErrorInfo
import unnamed.MainHandler

class UpLevelDialogCallback(private val activity: DramaPlayActivity) : CallbackAdapter() {
    override fun onClosed() {
        super.onClosed()
        //移除后重新投递升级弹窗任务
        MainHandler.removeCallbacks(activity.upLevelDramaDialogRunnable)
        MainHandler.postDelayed(activity.upLevelDramaDialogRunnable, 1L)
    }

    override fun onFailed(message: String?) {
        super.onFailed(message)
        MainHandler.removeCallbacks(activity.upLevelDramaDialogRunnable)
        MainHandler.postDelayed(activity.upLevelDramaDialogRunnable, 1L)
    }

    override fun onShowFailed(error: ErrorInfo?) {
        super.onShowFailed(error)
        MainHandler.removeCallbacks(activity.upLevelDramaDialogRunnable)
        MainHandler.postDelayed(activity.upLevelDramaDialogRunnable, 1L)
    }
}
