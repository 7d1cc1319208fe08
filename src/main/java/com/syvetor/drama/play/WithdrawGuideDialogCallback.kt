/*
 * Ignores its Boolean and treats its Int as the withdraw guide test code. It asks DataCenter
 * whether the current balance can be withdrawn and passes the answer to a WithdrawGuideCallback
 * built with the ticket info, the dialog and the activity.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BaseDialog
import unnamed.DramaTicketInfo

class WithdrawGuideDialogCallback internal constructor(
    private val movieTicketBalanceBean: DramaTicketInfo,
    private val successMovieTicketDramaDialog: BaseDialog,
    private val activity: DramaPlayActivity
) :
    Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        DataCenter.instance.currentBalanceCouldWithDraw(
            WithdrawGuideCallback(
                movieTicketBalanceBean,
                p2,
                successMovieTicketDramaDialog,
                activity
            )
        )
    }
}
