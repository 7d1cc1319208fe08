/*
 * Returns the movie ticket view group for lottery and level withdraw users, looked up by id in the
 * play activity on each call.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R

class DramaPlayActivityFlUseMovieTicketLotteryAndLevelWithdrawUserClosure2(private val activity: DramaPlayActivity) :
    () -> ViewGroup {
    override fun invoke() =
        activity.findViewById<ViewGroup>(R.id.fl_use_movie_ticket_lotteryAndLevelWithdraw_user)
}
