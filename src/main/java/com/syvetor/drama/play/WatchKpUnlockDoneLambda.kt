/*
 * Hides the activity's loading indicator once invoked and ignores the success flag.
 */
package com.syvetor.drama.play

import unnamed.Callback3

class WatchKpUnlockDoneLambda(
    private val activity: DramaPlayActivity
)  : Callback3<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        activity.hideLoading()
    }
}
