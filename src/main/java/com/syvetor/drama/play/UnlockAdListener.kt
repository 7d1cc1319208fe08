/*
 * Listens to the unlock ad page: on cancel it shows the KPA drama page with an
 * UnlockAdInnerListener chained to the same listener and presenter, and on a message it forwards
 * to the wrapped listener and posts a KPA preload.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.a.style.CPOnSPage.DramaListener
import unnamed.CPOnPage
import unnamed.ThreadUtils3

class UnlockAdListener(
    private val activity: Activity,
    private val listener: DramaListener,
    private val presenter: DramaPlayPresenter
) : DramaListener() {

    override fun onCancel() {
        super.onCancel()
        CPOnSPage.show(activity, CPOnPage.getKpaDrama(), UnlockAdInnerListener(listener, presenter, activity))
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        listener.drama = drama
        listener.onMessage(message)
        ThreadUtils3.post {
            presenter.preloadUnLockShowKPA(activity)
        }
    }
}
