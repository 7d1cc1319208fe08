/*
 * Once main has launched, queues a task that shows the red pocket loading view, records the start
 * time, requests the new-user inner screen ad and starts a timer. A true result dismisses the
 * loading view, shows the new-user banner and loads two entries through ACompareLoadCenter. A
 * false result and the timer also show the red pocket dialog and pass true to showNewUserBanner.
 * The second callback instead shows the dialog and calls tryShowNewUserRedPocket 200 ms later.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter

import unnamed.DramaDataStore
import unnamed.GroupLabelProvider
import unnamed.StringDecoder
import unnamed.ThreadUtils3

class DramaMainPresenterStartMainFlowClosure1x1x5(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function2<Boolean, Int, Unit> {

    override fun invoke(mainLaunched: Boolean, registerStatus: Int) {
        if (!mainLaunched) return
        ComponentManager.getInstance().getMainService().runTask {
            presenter.dialogCallback?.showNewUserRedPocketLoadingView()
            // Recorded after the loading view is shown and before the ad request starts.
            presenter.startTime = System.currentTimeMillis()

            presenter.loadAndShowNewUserInnerScreenAd(
                activity,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                { result ->
                    if (result) {
                        presenter.dialogCallback?.dismissNewUserRedPocketLoadingView()
                        // Unlike the false-result and timeout paths, this call omits the third
                        // argument, so the parameter's default or a two-argument overload applies.
                        presenter.showNewUserBanner(activity, GroupLabelProvider.resolveTertiaryLabel())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The same two loads run on both results and on timeout, each with the
                        // activity passed along.
                        ACompareLoadCenter.getInstance().load(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
                        )
                        ACompareLoadCenter.getInstance().load(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
                        )
                    } else {
                        presenter.dialogCallback?.dismissNewUserRedPocketLoadingView()
                        // On a false result, the red pocket dialog replaces the loading view
                        // before the banner is shown.
                        presenter.dialogCallback?.showNewUserRedPocketDialog(true)
                        presenter.showNewUserBanner(activity, GroupLabelProvider.resolveTertiaryLabel(), true)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ACompareLoadCenter.getInstance().load(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
                        )
                        ACompareLoadCenter.getInstance().load(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
                        )
                    }
                },
                {
                    // This callback does not dismiss the loading view; it shows the dialog and
                    // schedules a second attempt.
                    presenter.dialogCallback?.showNewUserRedPocketDialog(true)
                    ThreadUtils3.postDelayed({
                        presenter.tryShowNewUserRedPocket()
                    }, 200L)
                }
            )

            // Runs when the inner screen ad timer fires
            presenter.startNewUserInnerScreenAdTimber {
                // The timeout is reported to DramaDataStore first, then the steps mirror the
                // false-result branch.
                DramaDataStore.notifyAdTimeout()
                presenter.dialogCallback?.dismissNewUserRedPocketLoadingView()
                presenter.dialogCallback?.showNewUserRedPocketDialog(true)
                // Passes true, as the false-result branch does.
                presenter.showNewUserBanner(activity, GroupLabelProvider.resolveTertiaryLabel(), true)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getInstance().load(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
                )
                ACompareLoadCenter.getInstance().load(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
                )
            }
        }
    }
}
