/*
 * Switches a success dialog between two layouts depending on whether the ticket info carries a
 * balance, then fills in the award texts. The class is a function object that receives
 * UserData.BalanceInfo. Its invoke reads thisApply, the DramaTicketInfo captured at construction,
 * and writes to the views held by SuccessMovieTicketDramaDialog2, which it reaches through
 * nullable properties so that views that are not bound are skipped.
 */
package com.syvetor.drama.play

import android.view.View


import unnamed.DramaTicketInfo
import unnamed.StringDecoder
import unnamed.UserData

class SuccessMovieTicketDramaDialog2OnStartClosure1x4(
    private val thisApply: DramaTicketInfo,
    private val dialog: SuccessMovieTicketDramaDialog2
) : (UserData.BalanceInfo) -> Unit {
    override fun invoke(it: UserData.BalanceInfo) {
        // Without a balance only the experience views are shown, otherwise the balance views
        if (thisApply.balance <= 0.0) {
            dialog.moveTicketIcon?.visibility = View.INVISIBLE
            dialog.redPocketIcon?.visibility = View.INVISIBLE
            dialog.balanceNumText?.visibility = View.INVISIBLE
            dialog.balanceUnitText?.visibility = View.INVISIBLE
            dialog.ticketTitleText?.visibility = View.INVISIBLE
            dialog.expBalanceGroup?.visibility = View.INVISIBLE
            dialog.expUnitText?.visibility = View.INVISIBLE
            dialog.expNumText?.visibility = View.INVISIBLE

            dialog.expGroup?.visibility = View.VISIBLE
            dialog.moveTicketIcon2?.visibility = View.VISIBLE
            dialog.expNumText2?.visibility = View.VISIBLE
            dialog.autoCloseTimeText?.visibility = View.VISIBLE
        } else {
            dialog.ticketTitleText?.visibility = View.INVISIBLE
            dialog.moveTicketIcon2?.visibility = View.INVISIBLE
            dialog.expGroup?.visibility = View.INVISIBLE
            dialog.expNumText2?.visibility = View.INVISIBLE
            dialog.autoCloseTimeText?.visibility = View.INVISIBLE

            dialog.expBalanceGroup?.visibility = View.VISIBLE
            dialog.moveTicketIcon?.visibility = View.VISIBLE
            dialog.redPocketIcon?.visibility = View.VISIBLE
            dialog.balanceNumText?.visibility = View.VISIBLE
            dialog.balanceUnitText?.visibility = View.VISIBLE
            dialog.expUnitText?.visibility = View.VISIBLE
            dialog.expNumText?.visibility = View.VISIBLE
        }
        // The texts are written after the visibility switch in either branch. expNumText2 and
        // balanceNumText both show expAward, while expNumText shows ticketAward; for example, an
        // expAward of 10 gives "+10".
        dialog.expNumText2?.text = ("+" + thisApply.expAward)
        dialog.expNumText?.text = ("+" + thisApply.ticketAward)
        dialog.expUnitText?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dialog.balanceNumText?.text = ("+" + thisApply.expAward)
        dialog.balanceUnitText?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
