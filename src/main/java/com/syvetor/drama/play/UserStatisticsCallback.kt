/*
 * Third link of the chain: takes the withdraw guide test code from the red pocket check and asks
 * the data center whether the current balance can be withdrawn, with MovieTicketSuccessCallback
 * receiving the answer.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem2
import unnamed.DramaTicketInfo
import unnamed.BaseDialog
import unnamed.UserData

class UserStatisticsCallback(
    private val userStatisticalData: UserData.UserStatistics,
    private val movieTicketBalanceBean: DramaTicketInfo,
    private val flag: String?,
    private val successMovieTicketDramaDialog: BaseDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem2.DramaEpisode,
    private val successRunnable: (earnCoins: IntArray?, position: IntArray?) -> Unit,
) : (Boolean, Int) -> Unit {
    override fun invoke(needShow: Boolean, withdrawGuideTest: Int) {
        // withdrawGuideTest is the only new value added here; MovieTicketSuccessCallback checks it
        // against code 3 together with the withdraw answer.
        DataCenter.instance.currentBalanceCouldWithDraw(
            MovieTicketSuccessCallback(
                userStatisticalData,
                withdrawGuideTest,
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
