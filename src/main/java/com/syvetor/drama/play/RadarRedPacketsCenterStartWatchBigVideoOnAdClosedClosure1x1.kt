/*
 * Adapts a nullable-string callback into a function object that forwards each argument unchanged.
 */
package com.syvetor.drama.play

class RadarRedPacketsCenterStartWatchBigVideoOnAdClosedClosure1x1(
    private val startWatchBigVideoOverFun: (String?) -> Unit
) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        startWatchBigVideoOverFun.invoke(p1)
    }
}
