/*
 * Chooses the movie-ticket success dialog from an (isSuccess, code) result, caches it in
 * activity.successMovieTicketDramaDialog and hands it to callBack. Once a dialog is cached, later
 * results are ignored and the cached dialog is passed on again.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.BaseDialog

class SuccessMovieTicketDramaDialogResultCallback(
    private val activity: DramaPlayActivity,
    private val callBack: (BaseDialog) -> Unit
) : (Boolean, Int) -> Unit {

    override fun invoke(isSuccess: Boolean, code: Int) {
        if (activity.successMovieTicketDramaDialog == null) {
            if (isSuccess) {
                val userProgress = DataCenter.sharedInstance().cachedWithdrawLevel

                // Withdraw levels that meet codes 5, 7, 9, 11 or 12 take dialog 5, whatever the
                // code.
                if (UserUtil.isCode5(userProgress) || UserUtil.isCode7(userProgress)
                    || UserUtil.isCode9(userProgress) || UserUtil.isCode11(userProgress)
                    || UserUtil.isCode12(userProgress)
                ) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack.invoke(activity.successMovieTicketDramaDialog!!)
                } else {
                    // For other levels, code 2 selects dialog 2. The return stops dialog 1 below
                    // from overwriting it. For example, isSuccess=true with code=2 and a level
                    // meeting none of the listed codes gives dialog 2.
                    if (code == 2) {
                        activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog2
                        callBack.invoke(activity.successMovieTicketDramaDialog!!)
                        return
                    }
                    // Any other code on success falls back to dialog 1.
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
                    callBack.invoke(activity.successMovieTicketDramaDialog!!)
                }
            } else {
                // A failed result also gives dialog 1.
                activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
                callBack.invoke(activity.successMovieTicketDramaDialog!!)
            }
        } else {
            // The choice is already made, so the rules above are skipped.
            callBack.invoke(activity.successMovieTicketDramaDialog!!)
        }
    }
}
