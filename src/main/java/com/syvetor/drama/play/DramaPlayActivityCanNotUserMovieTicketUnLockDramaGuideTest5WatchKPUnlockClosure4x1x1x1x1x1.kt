/*
 * Hides the activity's loading indicator when invoked, whatever the success flag says.
 */
package com.syvetor.drama.play

import unnamed.Callback3

class DramaPlayActivityCanNotUserMovieTicketUnLockDramaGuideTest5WatchKPUnlockClosure4x1x1x1x1x1(
    private val activity: DramaPlayActivity
)  : Callback3<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        activity.hideLoading()
    }
}
