/*
 * Wraps a DramaListener: cancel, pause and message copy this listener's drama onto the wrapped one
 * before forwarding, and message and stop also post a presenter KPA preload through ThreadUtils3.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage.DramaListener
import unnamed.ThreadUtils3

class UnlockAdInnerListener(
    private val listener: DramaListener,
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : DramaListener() {

    override fun onCancel() {
        super.onCancel()
        // The drama is copied before each forwarded call so the wrapped listener reads the current
        // value.
        listener.drama = drama
        listener.onCancel()
    }

    override fun onPause() {
        super.onPause()
        listener.drama = drama
        listener.onPause()
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        listener.drama = drama
        listener.onMessage(message)

        ThreadUtils3.post {
            presenter.preloadUnLockShowKPA(activity)
        }
    }

    /**
     * Stop is not forwarded to the wrapped listener; it only schedules the preload.
     */
    override fun onStop() {
        super.onStop()
        ThreadUtils3.post {
            presenter.preloadUnLockShowKPA(activity)
        }
    }
}
