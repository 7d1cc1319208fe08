/*
 * Picks a withdraw option from the drama list for the Int argument p2 and posts it, or null, to
 * the callback through ThreadUtils3.post.
 */
package com.syvetor.drama.datacenter

import unnamed.ThreadUtils3
import unnamed.UserData

class DataCenterCurrentBalanceCouldWithDrawInfoClosure1x1(
    private val dataCenter: DataCenter,
    private val withdrawInfo: (UserData.WithdrawInfo?) -> Unit
) : (Long, Int) -> Unit {
    override fun invoke(p1: Long, p2: Int) {
        dataCenter.getDramaList().run {
            if (this.isNullOrEmpty()) return@run null
            var maxWithdrawInfo: UserData.WithdrawInfo? = null
            // Keeps entries with withdrawStatus 3, type 0 and a first condition of conditionType
            // 4.
            this.filter { it.withdrawStatus == 3 && it.type == 0 && !it.withdrawConditions.isNullOrEmpty() && it.withdrawConditions?.get(0)?.conditionType ==4}.run {
                if(this.isNullOrEmpty()) return@run
                for (withdrawInfo in this) {
                    // Takes the first match in list order whose first-condition targetNum is at
                    // most p2; for example, with p2 5 a target of 8 is skipped and a target of 3
                    // is taken.
                    if (withdrawInfo.withdrawConditions?.get(0)?.targetNum!! <= p2) {
                        maxWithdrawInfo = withdrawInfo
                        break
                    }
                }
            }
            return@run maxWithdrawInfo
        }.run {
            // This .run is not null-safe, so it also posts null when the list is empty or nothing
            // matched.
            ThreadUtils3.post {withdrawInfo(this) }
        } ?: run{
            ThreadUtils3.post {withdrawInfo(null) }
        }
    }
}
