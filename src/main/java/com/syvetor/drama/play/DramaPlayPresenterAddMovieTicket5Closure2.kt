/*
 * Success handler for adding a movie ticket: it sets the ticket's note and drama item, reports
 * true to the caller's callback, then passes the ticket, position and unlocked episode to the
 * view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2
import unnamed.DramaTicketInfo
import unnamed.StringDecoder

class DramaPlayPresenterAddMovieTicket5Closure2(
    private val dramaItem: DramaItem2,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: ((Boolean) -> Unit),
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (DramaTicketInfo) -> Unit {

    override fun invoke(ticketInfo: DramaTicketInfo) {
        ticketInfo.note = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketInfo.dramaItem = dramaItem
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack(true)
        // When the presenter has no view this is skipped, but the callback above has already
        // fired.
        presenter.view?.addMovieTicketSuccess(
            ticketInfo,
            current,
            episode
        )
    }
}
