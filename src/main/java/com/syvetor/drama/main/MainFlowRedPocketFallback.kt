/*
 * Runs when the new-user ad timer fires. It records the timeout, replaces the loading view with
 * the red-pocket dialog and shows the new-user banner with the tertiary label and a true flag. It
 * then asks ACompareLoadCenter for two preloads tied to the activity. Apart from the timeout
 * record, these steps match the failure branch of MainFlowRedPocketResult.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.GroupLabelProvider
import unnamed.NewUserAdTimeoutTracker
import unnamed.StringDecoder

class MainFlowRedPocketFallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        NewUserAdTimeoutTracker.onTimeout()
        presenter.dialogCallback?.dismissNewUserRedPocketLoadingView()
        presenter.dialogCallback?.showNewUserRedPocketDialog(true)
        presenter.showNewUserBanner(activity, GroupLabelProvider.resolveTertiaryLabel(), true)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Two separate preload requests go out back to back, both bound to the same activity.
        ACompareLoadCenter.getInstance().preload(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
        )
        ACompareLoadCenter.getInstance().preload(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
        )
    }
}
