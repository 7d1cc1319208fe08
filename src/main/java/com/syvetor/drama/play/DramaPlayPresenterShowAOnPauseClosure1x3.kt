/*
 * Calls presenter.showKpaDialogDefault on the activity only when UserUtil.isCode2001 accepts the
 * given level; any other level is ignored.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.Callback3

class DramaPlayPresenterShowAOnPauseClosure1x3(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : Callback3<Int, Unit> {
    override fun invoke(level: Int) {
        if (UserUtil.isCode2001(level)) presenter.showKpaDialogDefault(activity)
    }
}
