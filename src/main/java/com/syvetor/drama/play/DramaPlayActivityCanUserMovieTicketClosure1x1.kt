/*
 * Picks which ticket layout to show from a string checked against DataCenter's lottery flag and
 * marker. A match shows the lottery-and-withdraw layout and loads the ad ticket count to fill its
 * text; otherwise the common layout is shown.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem2
import unnamed.DramaTicketInfo

// 可以使用观影券 是否展示观影券布局
internal class DramaPlayActivityCanUserMovieTicketClosure1x1(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem2.DramaEpisode,
    private val ticketInfo: DramaTicketInfo?
) : Function1<String?, Unit> {

    override fun invoke(regex: String?) {

        // 用户满足抽奖券或满足提现的对应任务时
        if (DataCenter.instance.containsLotteryFlag(regex)
            || DataCenter.instance.containsMarker(regex)
        ) {

            activity.flUseMovieTicketLotteryAndLevelWithdrawUser
                .visibility = View.VISIBLE
            // INVISIBLE, not GONE, so each hidden layout keeps its space in the layout while the
            // other is shown.
            activity.flUseMovieTicketCommonUser.visibility =
                View.INVISIBLE

            // 获取广告可获得观影券
            DataCenter.instance.getGlobalAdAwardTicket(
                CanUserMovieTicketBalanceLambda(
                    activity,
                    episode,
                    ticketInfo
                )
            )
        } else {

            activity.flUseMovieTicketLotteryAndLevelWithdrawUser
                .visibility = View.INVISIBLE

            activity.flUseMovieTicketCommonUser
                .visibility = View.VISIBLE
        }
    }
}
