/*
 * Fires the radar view's onGoCallback, then forwards the received array and addBalance to
 * handleDoubleItSuccess.
 */
package com.syvetor.drama.play

class RadarRedPacketsViewStartWatchVideoClosure1x1(private val radarView: RadarRedPacketsView, private val addBalance: String) :
    (IntArray?) -> Unit {
    override fun invoke(p1: IntArray?) {
        radarView.onGoCallback?.invoke()
        radarView.handleDoubleItSuccess(p1, addBalance)
    }
}
