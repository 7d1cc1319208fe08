/*
 * Picks the movie-ticket success dialog for a drama type, stores it in
 * activity.successMovieTicketDramaDialog and passes it to callBack. Other drama types go to
 * DataCenter through SuccessMovieTicketDramaDialogResultCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.BaseDialog

class DramaPlayActivitySuccessMovieTicketDramaDialogClosure(
    private val activity: DramaPlayActivity,
    private val callBack: (BaseDialog) -> Unit
) : (Int) -> Unit {
    override fun invoke(dramaType: Int) {
        // In this mode the only dialog ever chosen here is dialog 3.
        if (dramaType == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
            val userProgress = DataCenter.sharedInstance().cachedWithdrawLevel
            if (UserUtil.isCode2001(userProgress)) {
                // The cached withdraw level meets isCode2001, so dialog 3 replaces any dialog
                // chosen earlier.
                activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                callBack.invoke(activity.successMovieTicketDramaDialog!!)
            } else {
                // Otherwise an earlier choice is kept, and dialog 3 is set only when none exists.
                if (activity.successMovieTicketDramaDialog == null) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                }
                callBack.invoke(activity.successMovieTicketDramaDialog!!)
            }
        } else {
            // The result callback makes the choice from the (Boolean, Int) result.
            DataCenter.sharedInstance().isLotteryAndLevelWithdrawVersion(
                SuccessMovieTicketDramaDialogResultCallback(activity, callBack)
            )
        }
    }

}
