/*
 * Ignores its Boolean argument and passes dataCenter.getPageCount() to the callback.
 */
package com.syvetor.drama.datacenter

class DataCenterGetWithdrawGuideTestClosure3(
    private val callback: (Int) -> Unit,
    private val dataCenter: DataCenter
) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(dataCenter.getPageCount())
    }
}
