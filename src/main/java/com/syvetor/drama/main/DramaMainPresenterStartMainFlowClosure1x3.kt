/*
 * Acts on a success flag and a result code that UserUtil's isCode checks classify. A success whose
 * code is code 1 clears the red-pocket flag and claims the award. A success with code 5, 6 or 8
 * waits for the main service to finish initialising, then shows a loading view, loads the new-user
 * inner-screen ad and starts its timer. The ad's outcome, delay and timeout are handled by
 * MainFlowRedPocketResult, MainFlowRedPocketDelay and MainFlowRedPocketFallback.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class DramaMainPresenterStartMainFlowClosure1x3(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, code: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        // The tests run in order, so isCode1 wins over the others; the isCode7 test ignores
        // success.
        if (success && UserUtil.isCode1(code)) {
            UserUtil.needShowRedPocket = false
            presenter.receiveAward()
        } else if (success && (UserUtil.isCode5(code) || UserUtil.isCode6(code) || UserUtil.isCode8(code))) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ComponentManager.getInstance().getMainService().runAfterInit {
                presenter.dialogCallback?.showNewUserRedPocketLoadingView()
                // Stamped immediately before the ad load, so the time marks when loading began.
                presenter.startTime = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    MainFlowRedPocketResult(presenter, activity),
                    MainFlowRedPocketDelay(presenter)
                )
                // The timer starts only after the load request is made; on timeout it runs the
                // fallback closure.
                presenter.startNewUserInnerScreenAdTimber(
                    MainFlowRedPocketFallback(presenter, activity)
                )
            }
        } else if (UserUtil.isCode7(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A code-7 result checks the user's new status and shows the tip only for new users.
            UserUtil.isNewUser(MainFlowTipCallback(presenter))
        } else {
            // Reached for every other case, e.g. success false with code 1, 5, 6 or 8; the tip is
            // shown with false.
            presenter.dialogCallback?.showNewUserTip(false)
        }
    }
}
