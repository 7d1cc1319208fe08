package com.syvetor.drama.play

import android.view.View
import kotlin.jvm.internal.Lambda
import unnamed.DramaTicketInfo
import unnamed.StringDecoder
import unnamed.UserData

// Shows either the ticket reward views or the bonus-only views, depending on the ticket amount.
class SuccessMovieTicketDramaDialog5OnStartClosure1x4(private val ticketInfo: DramaTicketInfo, private val dialog: SuccessMovieTicketDramaDialog5) : Lambda<Unit>(1), (UserData.BalanceInfo) -> Unit {
    override fun invoke(info: UserData.BalanceInfo) {
        if (ticketInfo.amount > 0.00) {
            dialog.leftHint?.visibility = View.INVISIBLE
            dialog.centerIcon?.visibility = View.INVISIBLE
            dialog.rightGroup?.visibility = View.INVISIBLE
            dialog.centerBonusValue?.visibility = View.INVISIBLE
            dialog.centerHint?.visibility = View.INVISIBLE
            dialog.leftGroup?.visibility = View.VISIBLE
            dialog.leftTicketIcon?.visibility = View.VISIBLE
            dialog.rightTicketIcon?.visibility = View.VISIBLE
            dialog.leftBonusValue?.visibility = View.VISIBLE
            dialog.leftBonusLabel?.visibility = View.VISIBLE
            dialog.rightHint?.visibility = View.VISIBLE
            dialog.rightBonusValue?.visibility = View.VISIBLE
        } else {
            dialog.leftTicketIcon?.visibility = View.INVISIBLE
            dialog.rightTicketIcon?.visibility = View.INVISIBLE
            dialog.leftBonusValue?.visibility = View.INVISIBLE
            dialog.leftBonusLabel?.visibility = View.INVISIBLE
            dialog.leftHint?.visibility = View.INVISIBLE
            dialog.leftGroup?.visibility = View.INVISIBLE
            dialog.rightHint?.visibility = View.INVISIBLE
            dialog.rightBonusValue?.visibility = View.INVISIBLE
            dialog.rightGroup?.visibility = View.VISIBLE
            dialog.centerIcon?.visibility = View.VISIBLE
            dialog.centerBonusValue?.visibility = View.VISIBLE
            dialog.centerHint?.visibility = View.VISIBLE
        }
        dialog.centerBonusValue?.text = "+" + ticketInfo.bonus
        dialog.rightBonusValue?.text = "+" + ticketInfo.extra
        dialog.rightHint?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dialog.leftBonusValue?.text = "+" + ticketInfo.bonus
        dialog.leftBonusLabel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
