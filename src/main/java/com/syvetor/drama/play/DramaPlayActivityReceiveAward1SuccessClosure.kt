/*
 * Asks UserUtil whether a new-user red pocket is needed and gives it a WithdrawGuideDialogCallback
 * bound to the ticket info, the dialog received here and the activity. That callback carries on
 * the withdraw-guide flow.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.BaseDialog
import unnamed.DramaTicketInfo

class DramaPlayActivityReceiveAward1SuccessClosure(
    private val movieTicketBalanceBean: DramaTicketInfo,
    private val activity: DramaPlayActivity
) : Function1<BaseDialog, Unit> {
    override fun invoke(it: BaseDialog) {
        UserUtil.needShowNewUserRedPocket(
            WithdrawGuideDialogCallback(
                movieTicketBalanceBean,
                it,
                activity
            )
        )
    }
}
