/*
 * A (Boolean) -> Unit callback whose invoke ignores its argument and does nothing.
 */
package com.syvetor.drama.datacenter

object DataCenterGetDramaIndexByCacheClosure2x1x2 :(Boolean)->Unit {
    override fun invoke(p1: Boolean) {
    }
}
