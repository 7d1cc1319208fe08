/*
 * Callback contract for a view that receives the results of adding movie tickets, claiming awards
 * and red-packet data, and that supplies its Activity to the caller.
 */
package unnamed

import android.app.Activity

interface MovieTicketView {
    fun addMovieTicketSuccess(
        ticketInfo: DramaTicketInfo,
        position: Int,
        episodeInfo: DramaItem2.DramaEpisode
    )

    fun getActivity(): Activity

    fun addMovieTicketByOverSuccess(
        ticketInfo: DramaTicketInfo,
        position: Int
    )

    fun addMovieTicketError(
        errorMsg: String,
        position: Int,
        episodeInfo: DramaItem2.DramaEpisode
    )

    fun receiveAward1Success(position: Int, item: AwardInfo)

    fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String)

    /**
     * Paired outcomes for whether a ticket can be used on an episode; the usable case may carry a
     * null ticket.
     */
    fun canUserMovieTicket(episodeInfo: DramaItem2.DramaEpisode, ticketInfo: DramaTicketInfo?)

    fun canNotUserMovieTicket(episodeInfo: DramaItem2.DramaEpisode)

    fun applyProgressRedpackBean(redpackInfo: ProgressRedpackBean)

    fun applyRadarRedpackBean(radarRedPacketInfo: RadarRedPacketInfo)

}
