/*
 * Opens presenter.showKpaDialogDefault on the activity only when presenter.isUnlockedUser accepts
 * the given level; other levels are ignored.
 */
package com.syvetor.drama.play

import android.app.Activity
import unnamed.Callback3

class DramaPlayPresenterShowAOnPauseClosure1x2(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : Callback3<Int, Unit> {
    override fun invoke(level: Int) {
        if (presenter.isUnlockedUser(level)) {
            presenter.showKpaDialogDefault(activity)
        }
    }
}
