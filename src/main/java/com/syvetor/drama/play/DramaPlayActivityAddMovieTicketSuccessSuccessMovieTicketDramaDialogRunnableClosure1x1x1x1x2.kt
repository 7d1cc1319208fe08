/*
 * Reacts to a Boolean result by first recording a popup tracking event and then either showing the
 * balance view in guide mode or starting the ticket request. The ticket info is captured at
 * construction and is changed in place on the guide path.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.DramaItem2
import unnamed.DramaTicketInfo
import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaPlayActivityAddMovieTicketSuccessSuccessMovieTicketDramaDialogRunnableClosure1x1x1x1x2(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: DramaTicketInfo,
    private val episode: DramaItem2.DramaEpisode
) : (Boolean) -> Unit {
    override fun invoke(firstBind: Boolean) {
        DramaTracker.trackPopup51(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Guide path: the ticket info is marked to show the guide, tied to this episode and stored
        // on the activity as the last locked ticket, then shown by the balance view with no anchor
        // view.
        if (activity.withdrawGuideTest8ShowGuide()) {
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean.also {
                it.showGuide = true
                it.episode = episode
            }
            activity.dramaBalanceView.show(
                null,
                null,
                null,
                movieTicketBalanceBean
            )
        } else {
            // Otherwise a balance animation event with value 1 is posted before the presenter
            // requests the ticket for this episode.
            EventBus.getDefault().post(BalanceAnimEvent(1))
            activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }
}
