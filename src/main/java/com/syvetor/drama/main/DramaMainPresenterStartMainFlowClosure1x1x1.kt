/*
 * On a successful result, runs the new-user red-pocket flow once the main service is ready: shows
 * a loading view, stamps startTime, loads the inner-screen ad and starts a fallback timer.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.DramaDataStore
import unnamed.StringDecoder

class DramaMainPresenterStartMainFlowClosure1x1x1(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : (Boolean, Int) -> Unit {

    override fun invoke(success: Boolean, code: Int) {
        // A false result does nothing; code is not read on either path.
        if (success) {
            ComponentManager.Companion.getInstance().getMainService().runWhenReady {
                presenter.dialogCallback?.showNewUserRedPocketLoadingView()
                presenter.startTime = System.currentTimeMillis()
                // The first lambda dismisses the loading view on either result and opens the
                // dialog only when no ad showed; the trailing lambda opens the dialog without
                // dismissing.
                presenter.loadAndShowNewUserInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    { adShown: Boolean ->
                        if (adShown) {
                            presenter.dialogCallback?.dismissNewUserRedPocketLoadingView()
                        } else {
                            presenter.dialogCallback?.dismissNewUserRedPocketLoadingView()
                            presenter.dialogCallback?.showNewUserRedPocketDialog(true)
                        }
                    }
                ) { presenter.dialogCallback?.showNewUserRedPocketDialog(true) }
                presenter.startNewUserInnerScreenAdTimber {
                    // The timer path clears pending store data before swapping the loading view
                    // for the dialog.
                    DramaDataStore.clearPending()
                    presenter.dialogCallback?.dismissNewUserRedPocketLoadingView()
                    presenter.dialogCallback?.showNewUserRedPocketDialog(true)
                }
            }
        }
    }
}
