/*
 * Finds a withdraw option for p2 and calls the callback with it, or null, directly rather than
 * posting it.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaTicketInfo
import unnamed.UserData

class DataCenterFindCurrentMaxWithdrawInfoClosure1x1(private val dataCenter: DataCenter, private val withdrawInfo: (UserData.WithdrawInfo?) -> Unit, private val movieTicketBalance: DramaTicketInfo):(Long, Int)->Unit {
    override fun invoke(p1: Long, p2: Int) {
        dataCenter.getDramaList().run {
            // Searches only when the list has entries and movieTicketBalance.count is below p2;
            // otherwise null is sent.
            if(!this.isNullOrEmpty() && movieTicketBalance.count < p2) {
                for(info in this) {
                    // Takes the first entry with type 0, status 3, first conditionType 4 and
                    // targetNum at least p2, then returns from invoke so null is not also sent.
                    if(info.type ==0 && info.withdrawStatus == 3 && !info.withdrawConditions.isNullOrEmpty() && info.withdrawConditions!!.get(0).conditionType == 4 && info.withdrawConditions!!.get(0).targetNum >= p2) {
                        withdrawInfo(info)
                        return
                    }
                }
            }
            withdrawInfo(null)
        }
    }
}
