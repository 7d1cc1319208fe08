/*
 * Failure handler for adding a movie ticket: it reports false to the caller's callback, then sends
 * the message, position and unlocked episode to the view when one is attached.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2

class DramaPlayPresenterAddMovieTicketClosure4(
    private val dramaItem: DramaItem2,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: ((Boolean) -> Unit),
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {

    override fun invoke(msg: String) {
        val episode = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack(false)
        presenter.view?.addMovieTicketError(
            msg,
            current,
            episode
        )
    }

}
