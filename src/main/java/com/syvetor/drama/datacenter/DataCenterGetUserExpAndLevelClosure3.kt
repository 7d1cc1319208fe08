/*
 * Ignores its Boolean argument and passes getCursor() and getCount(), in that order, as the
 * callback's Long and Int.
 */
package com.syvetor.drama.datacenter

class DataCenterGetUserExpAndLevelClosure3(
    private val callback: (Long, Int) -> Unit,
    private val dataCenter: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(dataCenter.getCursor(), dataCenter.getCount())
    }
}
