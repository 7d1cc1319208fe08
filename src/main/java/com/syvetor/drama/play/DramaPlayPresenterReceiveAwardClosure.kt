/*
 * Uses a fetched balance to claim an award for the drama item through DataCenter. On success it
 * saves the award record, runs the withdraw-threshold checks that the real operate mode selects,
 * and reports the award to the view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AwardInfo
import unnamed.Callback3
import unnamed.DramaDataStore
import unnamed.DramaItem2
import unnamed.UserData

class DramaPlayPresenterReceiveAwardClosure(
    private val dramaItem: DramaItem2,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) : Callback3<UserData.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserData.BalanceInfo) {
        // Read before claimAward so that the threshold checks compare against the balance as it
        // stood before this award.
        val beforeAwardBalance =
            balanceInfo.balance

        DataCenter.getInstance().claimAward(
            dramaItem,
            ecpm,
            { awardInfo: AwardInfo ->
                DramaDataStore.saveAward(awardInfo.awardRecord)
                // Mode six and weak-net run both threshold checks, big-cashback try-out runs only
                // the single check, and other modes skip both.
                if (OperateModeUtil.getRealMode().isOperateModeSix() || OperateModeUtil.getRealMode()
                        .isOperateModeWeakNet()
                ) {
                    presenter.checkWhetherReachWithdrawThreshold(beforeAwardBalance)
                    presenter.checkWhetherReachAllWithdrawThreshold(beforeAwardBalance)
                } else if (OperateModeUtil.getRealMode().isOperateModeBigCashbackTryOut()) {
                    presenter.checkWhetherReachWithdrawThreshold(beforeAwardBalance)
                }
                // Set before receiveAward1Success so that the view gets the drama item together
                // with the award.
                awardInfo.dramaItem = dramaItem
                presenter.view?.receiveAward1Success(episodeIndex, awardInfo)
            },
            // failures are ignored
            { _: String -> }
        )
    }
}
