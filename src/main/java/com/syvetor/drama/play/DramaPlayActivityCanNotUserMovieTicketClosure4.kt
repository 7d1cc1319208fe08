/*
 * First step of the no-ticket unlock chain: with the membership flag received, it requests user
 * statistics from DataCenter and hands flag and episode on to CanNotUserMovieTicketUserDataLambda.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem2

// 无法使用观影券 获取会员状态后请求用户统计数据
internal class DramaPlayActivityCanNotUserMovieTicketClosure4(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem2.DramaEpisode
) : Function1<Boolean, Unit> {

    override fun invoke(isMemberUser: Boolean) {
        DataCenter.instance.requestUserStatisticalData(
            CanNotUserMovieTicketUserDataLambda(
                activity,
                isMemberUser,
                unLockEpisode
            )
        )
    }
}
