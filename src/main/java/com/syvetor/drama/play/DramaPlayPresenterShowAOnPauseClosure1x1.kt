/*
 * Calls presenter.showKpaDialogDefault on the given activity only when UserUtil.isCode1005 accepts
 * the level passed in; any other level does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.Callback3

class DramaPlayPresenterShowAOnPauseClosure1x1(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : Callback3<Int, Unit> {
    override fun invoke(level: Int) {
        if (UserUtil.isCode1005(level)) {
            presenter.showKpaDialogDefault(activity)
        }
    }
}
