package com.syvetor.drama.datacenter

import unnamed.Callback3

object DataCenterRequestIndexClosure1x1x1x1x2x1x1 : Callback3<Int, Unit> {
    override fun invoke(p1: Int) {
        // Intentionally does nothing.
    }
}
