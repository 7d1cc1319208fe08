/*
 * With a true flag, it derives the next withdraw count and hands it to tracking, the DataCenter
 * watch progress and the network model, in that order; a false flag does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.SensorsTrackHelper
import unnamed.UserData
import unnamed.StringDecoder

/**
 * 满足提现时累加提现视频个数，并上报、更新进度
 */
object DramaPlayPresenterCheckWhetherReachWithdrawThresholdClosure : Function3<Boolean, Double, UserData.BalanceInfo.WithdrawStatus?, Unit> {

    override fun invoke(
        p1: Boolean,
        p2: Double,
        p3: UserData.BalanceInfo.WithdrawStatus?
    ) {
        WithdrawUtil.tag
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p1
        if (p1) {
            // A missing status or withdrawTimes counts as 0, so withdrawTimes 3 gives 4 and no
            // status gives 1.
            var countNext = (p3?.withdrawTimes ?: 0) + 1
            SensorsTrackHelper.trackWithdraw(countNext, p2, p3?.configId ?: 0)
            DataCenter.sharedInstance().updateWatchProgress(countNext)

            DramaNetModel.getInstance().postCode(countNext)
        }
    }
}
