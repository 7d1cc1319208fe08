/*
 * Starts a callback chain from a shown dialog: when invoked with that dialog, it asks the data
 * center for user statistics and passes every captured value, together with the dialog, to the
 * next callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BaseDialog
import unnamed.DramaItem2
import unnamed.DramaTicketInfo

class DramaPlayActivityAddMovieTicketSuccessClosure1x1(
    private val movieTicketBalanceBean: DramaTicketInfo,
    private val flag: String?,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem2.DramaEpisode,
    private val successRunnable: (earnCoins: IntArray?, position: IntArray?) -> Unit,
) : (BaseDialog) -> Unit {
    override fun invoke(dialog: BaseDialog) {
        // The dialog is not touched here; it travels down the chain until
        // MovieTicketSuccessCallback fills it in and shows it.
        DataCenter.instance.requestUserStatisticalData(
            UserDataCallback(
                movieTicketBalanceBean,
                flag,
                dialog,
                activity,
                episode,
                successRunnable
            )
        )
    }
}
