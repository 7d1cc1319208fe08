package com.syvetor.drama.datacenter

import unnamed.DramaTicketInfo
import unnamed.UserData

class DataCenterFindCurrentMaxWithdrawInfoClosure1x1(private val dataCenter: DataCenter, private val withdrawInfo: (UserData.WithdrawInfo?) -> Unit, private val movieTicketBalance: DramaTicketInfo):(Long, Int)->Unit {
    override fun invoke(p1: Long, p2: Int) {
        dataCenter.getDramaList().run {
            if(!this.isNullOrEmpty() && movieTicketBalance.count < p2) {
                for(info in this) {
                    if(info.type ==0 && info.status == 3 && !info.conditions.isNullOrEmpty() && info.conditions!!.get(0).type == 4 && info.conditions!!.get(0).threshold >= p2) {
                        withdrawInfo(info)
                        return
                    }
                }
            }
            withdrawInfo(null)
        }
    }
}
