/*
 * Ignores its Boolean argument and passes dataCenter.getCurrentIndex() to the callback.
 */
package com.syvetor.drama.datacenter

class DataCenterGetLotteryAndLevelWithdrawVersionClosure(private val callback: (Int) -> Unit, private val dataCenter: DataCenter) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback(dataCenter.getCurrentIndex())
    }
}
