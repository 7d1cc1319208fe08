/*
 * Takes an award ticket amount, fetches the award ticket index and count from the data center, and
 * gives the view a ticket built from all three plus the drama item.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem2
import unnamed.DramaTicketInfo

class DramaPlayPresenterAddMovieTicketByOverClosure(
    private val dramaItem: DramaItem2,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (Int) -> Unit {

    override fun invoke(awardMovieTicket: Int) {
        // The view is updated only inside this callback, so it hears nothing until the fetch
        // answers.
        DataCenter.sharedInstance.fetchAwardTicket { index: Int, count: Int ->
            val ticketInfo = DramaTicketInfo()
            ticketInfo.awardTicket = awardMovieTicket
            ticketInfo.index = index
            ticketInfo.count = count
            ticketInfo.dramaItem = dramaItem
            presenter.view?.addMovieTicketByOverSuccess(ticketInfo, current)
        }
    }

}
