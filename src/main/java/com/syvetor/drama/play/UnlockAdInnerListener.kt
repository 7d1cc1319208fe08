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
        listener.setDrama(getDrama())
        listener.onCancel()
    }

    override fun onPause() {
        super.onPause()
        listener.setDrama(getDrama())
        listener.onPause()
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        listener.setDrama(getDrama())
        listener.onMessage(message)

        ThreadUtils3.runOnMainThread {
            presenter.preloadUnLockShowKPA(activity)
        }
    }

    override fun onStop() {
        super.onStop()
        ThreadUtils3.runOnMainThread {
            presenter.preloadUnLockShowKPA(activity)
        }
    }
}
