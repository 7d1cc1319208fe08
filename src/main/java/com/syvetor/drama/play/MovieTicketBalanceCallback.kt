/*
 * Receives two optional int arrays. It first shows the balance view in the activity's animation
 * container with those arrays and the ticket info, then fetches the operating mode and passes it
 * to MovieTicketRewardCallback, which picks the next step.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaTicketInfo

class MovieTicketBalanceCallback internal constructor(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: DramaTicketInfo,
) :
    Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        activity.dramaBalanceView.show(
            activity.flAni,
            p1,
            p2,
            movieTicketBalanceBean
        )
        OperateModeUtil.getInstance().getOperateMode(
            MovieTicketRewardCallback(
                movieTicketBalanceBean,
                activity
            )
        )
    }
}
