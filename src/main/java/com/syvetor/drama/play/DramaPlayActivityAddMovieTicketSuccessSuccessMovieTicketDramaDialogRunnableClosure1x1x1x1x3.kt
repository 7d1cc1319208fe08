/*
 * Handles a Boolean result in two stages. When it is true, the ticket is requested at once after
 * the activity's whenCanUserMovieTicketGotoWithdrawPage flag is set. When it is false, the code
 * either shows the balance view in guide mode or posts an animation event and requests the ticket.
 * Tracking is recorded on every path except the guide path.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2
import unnamed.DramaTicketInfo
import unnamed.DramaTracker
import unnamed.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent

class DramaPlayActivityAddMovieTicketSuccessSuccessMovieTicketDramaDialogRunnableClosure1x1x1x1x3(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem2.DramaEpisode,
    private val movieTicketBalanceBean: DramaTicketInfo
) : (Boolean) -> Unit {
    override fun invoke(firstBind: Boolean) {
        if (firstBind) {
            DramaTracker.trackPopup51(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
            // The flag is set before the request is issued, so code reached from the request
            // already sees it; no balance animation event is posted on this path.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
            activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
            // Returning here keeps the true case from also running the guide check below.
            return
        }
        //8号实验性
        if (activity.withdrawGuideTest8ShowGuide()) {
            // The same ticket object is changed in place and stored, so the activity and the
            // balance view both see the guide mark and the episode.
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean.also {
                it.showGuide = true
                it.episode = episode
            }
            activity.dramaBalanceView.show(null, null, null, movieTicketBalanceBean)
        } else {
            // Tracking comes before the animation event and the request, the same order as in the
            // true case.
            DramaTracker.trackPopup51(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
            EventBus.getDefault().post(BalanceAnimEvent(1))
            activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }
}
