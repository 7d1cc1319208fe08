/*
 * Fires the radar view's onAwardCallback, then forwards the received array and addBalance to
 * handleDoubleItSuccess.
 */
package com.syvetor.drama.play

class RadarRedPacketsViewStartWatchVideoClosure1x2(private val radarView: RadarRedPacketsView, private val addBalance: String) :
    (IntArray?) -> Unit {
    override fun invoke(p1: IntArray?) {
        radarView.onAwardCallback?.invoke()
        radarView.handleDoubleItSuccess(p1, addBalance)
    }
}
