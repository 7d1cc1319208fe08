/*
 * Second link of the ticket-success chain: receives user statistics and asks UserUtil whether the
 * new user red pocket applies, passing the statistics and every captured value on to
 * UserStatisticsCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.BaseDialog
import unnamed.DramaItem2
import unnamed.DramaTicketInfo
import unnamed.UserData

class UserDataCallback(
    private val movieTicketBalanceBean: DramaTicketInfo,
    private val flag: String?,
    private val successMovieTicketDramaDialog: BaseDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem2.DramaEpisode,
    private val successRunnable: (earnCoins: IntArray?, position: IntArray?) -> Unit,
) : (UserData.UserStatistics) -> Unit {
    override fun invoke(userStatisticalData: UserData.UserStatistics) {
        // Nothing is decided here; the statistics only reach MovieTicketSuccessCallback, where
        // totalViewEpisode selects the lucky red bag case.
        UserUtil.needShowNewUserRedPocket(
            UserStatisticsCallback(
                userStatisticalData,
                movieTicketBalanceBean,
                flag,
                successMovieTicketDramaDialog,
                activity,
                episode,
                successRunnable
            )
        )
    }
}
