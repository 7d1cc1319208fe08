/*
 * Given the user's balance, asks the data center to add a movie ticket, describing the play
 * position in a play record. On success it runs the withdraw threshold checks chosen by the
 * operating mode, attaches the drama item and shows the ticket with the unlocked episode; on
 * failure it shows the message and episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem2
import unnamed.PlayRecord
import unnamed.UserData

class DramaPlayPresenterAddMovieTicketClosure(
    private val dramaItem: DramaItem2,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (UserData.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: UserData.BalanceInfo) {
        // The threshold checks receive this balance as it was when the closure ran.
        val curBalance: Double = balanceInfo.balance
        DataCenter.sharedInstance.addMovieTicket(dramaItem,
            PlayRecord().apply {
                dramaId = dramaItem.getDramaId().toString()
                episodeIndex = unLockCurrent
                // A null episode list gives a count of 0.
                episodeCount = dramaItem.episodes?.size ?: 0
            },
            success = { ticketInfo ->
                // 按当前运营模式决定触发哪些提现门槛检查
                when {
                    // Mode six and weak-net check both thresholds, the cashback try-out mode
                    // checks only the single threshold, and any other mode checks neither.
                    OperateModeUtil.getRealMode().isOperateModeSix() || OperateModeUtil.getRealMode().isOperateModeWeakNet() -> {
                        presenter.checkWhetherReachWithdrawThreshold(curBalance)
                        presenter.checkWhetherReachAllWithdrawThreshold(curBalance)
                    }
                    OperateModeUtil.getRealMode().isOperateModeBigCashbackTryOut() -> {
                        presenter.checkWhetherReachWithdrawThreshold(curBalance)
                    }
                }

                ticketInfo.dramaItem = dramaItem
                val episode = dramaItem.getEpisode(unLockCurrent)
                presenter.view?.addMovieTicketSuccess(ticketInfo, current, episode)
            },
            failure = { msg ->
                val episode = dramaItem.getEpisode(unLockCurrent)
                presenter.view?.addMovieTicketError(msg, current, episode)
            })
    }

}
