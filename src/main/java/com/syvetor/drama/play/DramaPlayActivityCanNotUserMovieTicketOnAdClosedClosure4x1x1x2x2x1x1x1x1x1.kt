/*
 * Hides the activity's loading indicator when invoked, ignoring the Boolean it receives.
 */
package com.syvetor.drama.play

import unnamed.Callback3

class DramaPlayActivityCanNotUserMovieTicketOnAdClosedClosure4x1x1x2x2x1x1x1x1x1(private val activity: DramaPlayActivity) :
    Callback3<Boolean, Unit> {
    override fun invoke(t: Boolean) {
        activity.hideLoading()
    }
}
