/*
 * Maps an operate mode to one of three callbacks and asks DataCenter for the withdraw guide test
 * with it; each callback then decides from the returned code whether to show the remove-button
 * page.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

class DramaPlayPresenterPreloadAOnPauseClosure(
    private val activity: Activity,
    private val presenter: DramaPlayPresenter
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        // A mode outside these three matches no branch, so no guide-test request is made.
        when (p1) {
            OperateModeUtil.MODE_DEFAULT -> {
                DataCenter.sharedInstance().getWithdrawGuideTest(PreloadAOnPause1Callback(activity))
            }
            OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                DataCenter.sharedInstance().getWithdrawGuideTest(PreloadAOnPause2Callback(presenter, activity))
            }
            OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT -> {
                DataCenter.sharedInstance().getWithdrawGuideTest(PreloadAOnPause3Callback(activity))
            }
        }
    }
}
