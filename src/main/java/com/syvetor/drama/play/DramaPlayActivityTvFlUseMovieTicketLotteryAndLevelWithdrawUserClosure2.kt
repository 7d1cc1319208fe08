/*
 * Looks up the activity's tv_fl_use_movie_ticket_lotteryAndLevelWithdraw_user TextView on every
 * invoke. Call it only after the activity's layout is set.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R

class DramaPlayActivityTvFlUseMovieTicketLotteryAndLevelWithdrawUserClosure2(
    private val activity: DramaPlayActivity,
) : () -> TextView {
    override fun invoke(): TextView {
        return activity.findViewById(R.id.tv_fl_use_movie_ticket_lotteryAndLevelWithdraw_user)
    }
}
