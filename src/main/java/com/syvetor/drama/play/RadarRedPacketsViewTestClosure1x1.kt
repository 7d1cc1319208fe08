/*
 * Ignores the received array and only runs the endNoAni callback.
 */
package com.syvetor.drama.play

class RadarRedPacketsViewTestClosure1x1(private val endNoAni: () -> Unit) : (IntArray?) -> Unit {
    override fun invoke(p1: IntArray?) {
        endNoAni.invoke()
    }
}
