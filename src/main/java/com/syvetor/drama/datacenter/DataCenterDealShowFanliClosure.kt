/*
 * Turns a BalanceInfo into text through buildAwardKey with convertFanli and passes it on. When
 * convertFanli is null or empty, it passes StringDecoder's output for two empty byte arrays.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserData

class DataCenterDealShowFanliClosure(private val convertFanli: String, private val dealShowFanli: (String)->Unit, private val dataCenter: DataCenter):(UserData.BalanceInfo)->Unit {
    override fun invoke(balanceInfo: UserData.BalanceInfo) {
        if(!TextUtils.isEmpty(convertFanli))dealShowFanli(dataCenter.buildAwardKey(balanceInfo, convertFanli)) else dealShowFanli(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
