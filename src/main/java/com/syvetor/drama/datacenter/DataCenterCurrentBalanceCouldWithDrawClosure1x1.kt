/*
 * Reports whether withdrawal is possible: with withdraw info, it fetches the balance and reports
 * true when the info's amount does not exceed it; with null info, it reports false.
 */
package com.syvetor.drama.datacenter

import unnamed.AmountFormatter
import unnamed.UserData

class DataCenterCurrentBalanceCouldWithDrawClosure1x1(
    private val couldWithDrawFun: (Boolean) -> Unit,
    private val dataCenter: DataCenter
) :
    (UserData.WithdrawInfo?) -> Unit {
    override fun invoke(p1: UserData.WithdrawInfo?) {
        p1?.run {
            dataCenter.getBalanceInfo {
                couldWithDrawFun(!AmountFormatter.exceeds(this.amount, it.balance))
            }
        } ?: couldWithDrawFun(false)
    }
}
