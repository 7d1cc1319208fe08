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
        val curBalance: Double = balanceInfo.balance
        DataCenter.sharedInstance.addMovieTicket(dramaItem,
            PlayRecord().apply {
                dramaId = dramaItem.id.toString()
                episodeIndex = unLockCurrent
                episodeCount = dramaItem.episodes?.size ?: 0
            },
            success = { ticketInfo ->
                // 按当前运营模式决定触发哪些提现门槛检查
                when {
                    OperateModeUtil.realMode.isOperateModeSix() || OperateModeUtil.realMode.isOperateModeWeakNet() -> {
                        presenter.onWithdrawThreshold(curBalance)
                        presenter.onAllWithdrawThreshold(curBalance)
                    }
                    OperateModeUtil.realMode.isOperateModeBigCashbackTryOut() -> {
                        presenter.onWithdrawThreshold(curBalance)
                    }
                }

                ticketInfo.dramaItem = dramaItem
                val episode = dramaItem.episodeAt(unLockCurrent)
                presenter.view?.addMovieTicketSuccess(ticketInfo, current, episode)
            },
            failure = { msg ->
                val episode = dramaItem.episodeAt(unLockCurrent)
                presenter.view?.addMovieTicketError(msg, current, episode)
            })
    }

}
