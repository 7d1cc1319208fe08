package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter

class DramaPlayPresenterPreloadAOnPauseClosure(
    private val activity: Activity,
    private val presenter: DramaPlayPresenter
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        when (p1) {
            1 -> {
                DataCenter.sharedInstance().getWithdrawGuideTest(PreloadAOnPause1Callback(activity))
            }
            4 -> {
                DataCenter.sharedInstance().getWithdrawGuideTest(PreloadAOnPause2Callback(presenter, activity))
            }
            5 -> {
                DataCenter.sharedInstance().getWithdrawGuideTest(PreloadAOnPause3Callback(activity))
            }
        }
    }
}
