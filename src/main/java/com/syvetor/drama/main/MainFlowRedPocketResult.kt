/*
 * Receives the outcome of the new-user inner-screen ad load. Both outcomes dismiss the loading
 * view, show the new-user banner with the tertiary label and issue the same two ACompareLoadCenter
 * preloads. They differ in two ways. Failure also opens the red-pocket dialog. Failure also passes
 * true as the banner's third argument, while success uses the two-argument call.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.GroupLabelProvider
import unnamed.StringDecoder

class MainFlowRedPocketResult(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // On success the red-pocket dialog is never shown here.
        if (success) {
            presenter.dialogCallback?.dismissNewUserRedPocketLoadingView()
            presenter.showNewUserBanner(
                activity, GroupLabelProvider.resolveTertiaryLabel()
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().preload(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
            )
            ACompareLoadCenter.getInstance().preload(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
            )
        } else {
            // Matches MainFlowRedPocketFallback step for step, except that no timeout is recorded.
            presenter.dialogCallback?.dismissNewUserRedPocketLoadingView()
            presenter.dialogCallback?.showNewUserRedPocketDialog(true)
            presenter.showNewUserBanner(activity, GroupLabelProvider.resolveTertiaryLabel(), true)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().preload(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
            )
            ACompareLoadCenter.getInstance().preload(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity
            )
        }
    }
}
