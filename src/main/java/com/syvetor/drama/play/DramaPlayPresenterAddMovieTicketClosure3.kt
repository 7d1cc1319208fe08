/*
 * Success handler for adding a movie ticket: it attaches the drama item to the ticket, reports
 * true to the caller's callback, then shows the ticket with its position and unlocked episode in
 * the view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2
import unnamed.DramaTicketInfo

class DramaPlayPresenterAddMovieTicketClosure3(
    private val dramaItem: DramaItem2,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: ((Boolean) -> Unit),
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (DramaTicketInfo) -> Unit {

    override fun invoke(ticketInfo: DramaTicketInfo) {
        ticketInfo.dramaItem = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack(true)
        presenter.view?.addMovieTicketSuccess(
            ticketInfo,
            current,
            episode
        )
    }
}
