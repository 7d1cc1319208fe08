/*
 * Once main has launched, queues a task that shows a loading view, records the start time,
 * requests the new-user inner screen ad and starts a timer alongside it. A true result only
 * dismisses the loading view, while a false result and the timer both dismiss it and show the
 * new-user tip; the timer also reports a timeout first.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager

import unnamed.DramaDataStore
import unnamed.StringDecoder

class DramaMainPresenterStartMainFlowClosure1x1x4(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function2<Boolean, Int, Unit> {

    override fun invoke(mainLaunched: Boolean, registerStatus: Int) {
        if (!mainLaunched) return
        ComponentManager.getInstance().getMainService().runTask {
            presenter.dialogCallback?.showNewUserRedPocketLoadingView2()
            // Set after the loading view appears and before the ad request, so it marks when the
            // wait began.
            presenter.startTime = System.currentTimeMillis()

            presenter.loadAndShowNewUserInnerScreenAd(
                activity,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                { result ->
                    if (result) {
                        presenter.dialogCallback?.dismissNewUserRedPocketLoadingView2()
                    } else {
                        presenter.dialogCallback?.dismissNewUserRedPocketLoadingView2()
                        presenter.dialogCallback?.showNewUserTip(true)
                    }
                },
                {
                    // This callback leaves the loading view up and only shows the tip.
                    presenter.dialogCallback?.showNewUserTip(true)
                }
            )

            // Runs when the inner screen ad timer fires
            presenter.startNewUserInnerScreenAdTimber {
                DramaDataStore.notifyAdTimeout()
                presenter.dialogCallback?.dismissNewUserRedPocketLoadingView2()
                presenter.dialogCallback?.showNewUserTip(true)
            }
        }
    }
}
