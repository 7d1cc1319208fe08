/*
 * A callback taking an Int that ignores its argument.
 */
package com.syvetor.drama.datacenter


object DataCenterRequestIndexClosure1x1x1x1x2x1x1 : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Intentionally does nothing.
    }
}
