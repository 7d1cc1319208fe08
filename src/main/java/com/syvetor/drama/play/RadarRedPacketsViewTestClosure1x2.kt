/*
 * Ignores the received array and only runs the endAni callback.
 */
package com.syvetor.drama.play

class RadarRedPacketsViewTestClosure1x2(private val endAni: () -> Unit) : (IntArray?) -> Unit {
    override fun invoke(p1: IntArray?) {
        endAni.invoke()
    }
}
