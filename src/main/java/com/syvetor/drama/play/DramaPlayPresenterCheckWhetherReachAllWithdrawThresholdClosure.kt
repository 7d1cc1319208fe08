/*
 * Handles the all-withdraw threshold result: when it should be shown, it adds this withdrawal to
 * the recorded times, then tracks that count with balance and config id, stores it in the data
 * center and posts it through the network model.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.UserData

object DramaPlayPresenterCheckWhetherReachAllWithdrawThresholdClosure : (Boolean, Double, UserData.BalanceInfo.WithdrawStatus?) -> Unit {

    override fun invoke(
        isShow: Boolean,
        balance: Double,
        status: UserData.BalanceInfo.WithdrawStatus?
    ) {
        WithdrawUtil.tag
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isShow
        if (isShow) {
            // A null status counts as zero earlier withdrawals, so the first report is 1; with 2
            // recorded times it reports 3.
            var withdrawCount: Int = status?.withdrawTimes ?: 0
            withdrawCount++
            // 埋点：提现次数、余额、提现点等级
            SensorsTrackHelper.trackWithdrawThreshold(withdrawCount, balance, status?.configId ?: 0)
            DataCenter.sharedInstance.updateModeValue(withdrawCount)

            // 上报提现次数
            DramaNetModel.getInstance().postCode(withdrawCount)
        }
    }

}
