/*
 * Turns a BalanceInfo into text through buildWithdrawBalance with convertBalance and passes it on.
 * When convertBalance is null or empty, it passes StringDecoder's output for empty byte arrays.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserData

class DataCenterDealShowWithdrawBalanceClosure(private val convertBalance: String, private val dealShowBalance: (String)->Unit, private val dataCenter: DataCenter):(UserData.BalanceInfo)->Unit {
    override fun invoke(balanceInfo: UserData.BalanceInfo) {
        if(!TextUtils.isEmpty(convertBalance))dealShowBalance(dataCenter.buildWithdrawBalance(balanceInfo, convertBalance)) else dealShowBalance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
