/*
 * Toggles a dialog between two layouts when a balance callback fires. A positive ticket amount
 * reveals the ticket, red-pocket, experience and balance views and hides the alternate experience
 * group; a zero or negative amount does the reverse. Whichever branch runs, the bonus and extra
 * values are then written as "+"-prefixed text into both sets of text views, so either layout is
 * filled. The incoming balance info is never read, and only the ticket info captured at
 * construction decides the result.
 */
package com.syvetor.drama.play

import android.view.View
import unnamed.DramaTicketInfo
import unnamed.StringDecoder
import unnamed.UserData

// Shows either the ticket reward views or the bonus-only views, depending on the ticket amount.
class SuccessMovieTicketDramaDialog5OnStartClosure1x4(private val ticketInfo: DramaTicketInfo, private val dialog: SuccessMovieTicketDramaDialog5) : (UserData.BalanceInfo) -> Unit {
    override fun invoke(info: UserData.BalanceInfo) {
        // The test is strictly greater than zero, so an amount of 5.0 shows the ticket layout
        // while 0.0 falls to the bonus-only layout; ticketTitleText is hidden in both branches.
        if (ticketInfo.amount > 0.00) {
            dialog.ticketTitleText?.visibility = View.INVISIBLE
            dialog.moveTicket2Image?.visibility = View.INVISIBLE
            dialog.gExpGroup?.visibility = View.INVISIBLE
            dialog.expNum2Text?.visibility = View.INVISIBLE
            dialog.expUnit2Text?.visibility = View.INVISIBLE
            dialog.gExpBalanceGroup?.visibility = View.VISIBLE
            dialog.moveTicketImage?.visibility = View.VISIBLE
            dialog.redPocketImage?.visibility = View.VISIBLE
            dialog.expNumText?.visibility = View.VISIBLE
            dialog.expUnitText?.visibility = View.VISIBLE
            dialog.balanceUnitText?.visibility = View.VISIBLE
            dialog.balanceNumText?.visibility = View.VISIBLE
        } else {
            dialog.moveTicketImage?.visibility = View.INVISIBLE
            dialog.redPocketImage?.visibility = View.INVISIBLE
            dialog.expNumText?.visibility = View.INVISIBLE
            dialog.expUnitText?.visibility = View.INVISIBLE
            dialog.ticketTitleText?.visibility = View.INVISIBLE
            dialog.gExpBalanceGroup?.visibility = View.INVISIBLE
            dialog.balanceUnitText?.visibility = View.INVISIBLE
            dialog.balanceNumText?.visibility = View.INVISIBLE
            dialog.gExpGroup?.visibility = View.VISIBLE
            dialog.moveTicket2Image?.visibility = View.VISIBLE
            dialog.expNum2Text?.visibility = View.VISIBLE
            dialog.expUnit2Text?.visibility = View.VISIBLE
        }
        // This runs after either branch, so hidden views still get text; with a bonus of 10, both
        // experience number views read "+10".
        dialog.expNum2Text?.text = "+" + ticketInfo.bonus
        dialog.balanceNumText?.text = "+" + ticketInfo.extra
        dialog.balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dialog.expNumText?.text = "+" + ticketInfo.bonus
        dialog.expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
