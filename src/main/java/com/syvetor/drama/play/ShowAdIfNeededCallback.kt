/*
 * A Boolean callback for one episode. True delivers the episode reward right away; false shows a
 * loading state and asks the presenter to request the user's movie ticket.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2

class ShowAdIfNeededCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem2.DramaEpisode
) : (Boolean) -> Unit {
    override fun invoke(check: Boolean) {
        if (check) {
            activity.dramaRewardArrived(episode, null)
        } else {
            activity.showLoading("")
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, null)
        }
    }
}
