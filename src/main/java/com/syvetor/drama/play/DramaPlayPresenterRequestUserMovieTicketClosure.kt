/*
 * Decides, from the user level, whether the view may let the user spend a movie ticket on an
 * episode. At the OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT level, and for users whose mode has
 * the lottery flag, only the episode's locked flag counts: locked episodes are refused. Everyone
 * else needs a positive total count from requestMovieTicketCount. Each branch ends in one
 * canUserMovieTicket or canNotUserMovieTicket call, made only when the view exists.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.Callback3
import unnamed.DramaItem2
import unnamed.DramaTicketInfo

class DramaPlayPresenterRequestUserMovieTicketClosure(
    private val episode: DramaItem2.DramaEpisode,
    private val presenter: DramaPlayPresenter,
    private val addMovieTicketSuccessMovieTicketBalanceBean: DramaTicketInfo?
) : Callback3<Int, Unit> {
    override fun invoke(userLevel: Int) {
        if (userLevel == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
            if (episode.locked) {
                presenter.view?.canNotUserMovieTicket(episode)
            } else {
                presenter.view?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
            }
            return
        }
        DataCenter.getInstance().getUserMode { userMode: String? ->
            if (DataCenter.getInstance().containsLotteryFlag(userMode)) {
                if (episode.locked) {
                    presenter.view?.canNotUserMovieTicket(episode)
                    return@getUserMode
                }
                presenter.view?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                return@getUserMode
            }
            DataCenter.getInstance().requestMovieTicketCount { totalCount: Int, userCount: Int ->
                if (totalCount == -1 || userCount == -1) {
                    if (totalCount > 0) {
                        presenter.view?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                    } else {
                        presenter.view?.canNotUserMovieTicket(episode)
                    }
                    return@requestMovieTicketCount
                }
                if (totalCount > 0) {
                    presenter.view?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                } else {
                    presenter.view?.canNotUserMovieTicket(episode)
                }
            }
        }
    }
}
