/*
 * Returns the second common user text view of the movie ticket layout, looked up by id in the play
 * activity on each call.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R

class DramaPlayActivityFlUseMovieTicketCommonUser2Closure2(private val activity: DramaPlayActivity) :
        () -> TextView {
    override fun invoke() =
            activity.findViewById<TextView>(R.id.fl_use_movie_ticket_common_user2)
}
