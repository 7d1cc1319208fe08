/*
 * Given account and gold-coin balances, scans center's drama list for the first withdraw entry
 * with status 3, type 0 and a first condition of type 4 whose target exceeds goldCoinBalance. That
 * entry, or null when none matches, is posted through ThreadUtils3 to withdrawInfoFun.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtils3
import unnamed.UserData

class DataCenterNextBalanceCouldWithDrawInfoClosure1x1(private val center: DataCenter,
                                                       private val withdrawInfoFun: (UserData.WithdrawInfo?) -> Unit)
    : Function2<Long, Int, Unit> {
    override fun invoke(accountBalance: Long, goldCoinBalance: Int) {
        val b = withdrawInfoFun
        val dramaList: List<UserData.WithdrawInfo>? = center.getDramaList()
        if (dramaList != null && !dramaList.isEmpty()) {
            for (i in dramaList.indices) {
                val info = dramaList[i]
                // Only the first condition is checked; with goldCoinBalance 500, an entry
                // targeting 800 matches but one targeting 500 does not.
                if (info.withdrawStatus == 3 && info.type == 0 && info.withdrawConditions != null && !info.withdrawConditions.isEmpty()
                        && info.withdrawConditions[0].conditionType == 4 && info.withdrawConditions[0].targetNum > goldCoinBalance) {
                    //找到了下一个可兑换的提现项
                    val i: UserData.WithdrawInfo = info
                    ThreadUtils3.post({ b(i) })
                    return
                }
            }
        }
        // Reached when the list is null, empty or has no match.
        ThreadUtils3.post({ b(null) })
    }
}
