/*
 * Second step of the no-ticket unlock chain: once user statistics arrive, it asks UserUtil for the
 * withdraw-guide test-group flag and forwards statistics, membership flag and episode to
 * CanNotUserMovieTicketUserStatsLambda.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem2
import unnamed.UserData

// 无法使用观影券 监测用户统计数据
internal class CanNotUserMovieTicketUserDataLambda(
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem2.DramaEpisode
) : Function1<UserData.UserStatistics, Unit> {

    override fun invoke(userStatistics: UserData.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(
            CanNotUserMovieTicketUserStatsLambda(
                userStatistics,
                activity,
                isMemberUser,
                unLockEpisode
            )
        )
    }
}
