package com.syvetor.drama.play

import android.view.View

import kotlin.jvm.internal.Lambda

import unnamed.DramaTicketInfo
import unnamed.StringDecoder
import unnamed.UserData

class SuccessMovieTicketDramaDialog2OnStartClosure1x4(
    private val thisApply: DramaTicketInfo,
    private val dialog: SuccessMovieTicketDramaDialog2
) : Lambda<Unit>(1), (UserData.BalanceInfo) -> Unit {
    override fun invoke(it: UserData.BalanceInfo) {
        // Without a balance only the experience views are shown, otherwise the balance views
        if (thisApply.balance <= 0.0) {
            SuccessMovieTicketDramaDialog2.getMoveTicketIcon(dialog)?.visibility = View.INVISIBLE
            SuccessMovieTicketDramaDialog2.getRedPocketIcon(dialog)?.visibility = View.INVISIBLE
            SuccessMovieTicketDramaDialog2.getBalanceNumText(dialog)?.visibility = View.INVISIBLE
            SuccessMovieTicketDramaDialog2.getBalanceUnitText(dialog)?.visibility = View.INVISIBLE
            SuccessMovieTicketDramaDialog2.getTicketTitleText(dialog)?.visibility = View.INVISIBLE
            SuccessMovieTicketDramaDialog2.getExpBalanceGroup(dialog)?.visibility = View.INVISIBLE
            SuccessMovieTicketDramaDialog2.getExpUnitText(dialog)?.visibility = View.INVISIBLE
            SuccessMovieTicketDramaDialog2.getExpNumText(dialog)?.visibility = View.INVISIBLE

            SuccessMovieTicketDramaDialog2.getExpGroup(dialog)?.visibility = View.VISIBLE
            SuccessMovieTicketDramaDialog2.getMoveTicketIcon2(dialog)?.visibility = View.VISIBLE
            SuccessMovieTicketDramaDialog2.getExpNumText2(dialog)?.visibility = View.VISIBLE
            SuccessMovieTicketDramaDialog2.getAutoCloseTimeText(dialog)?.visibility = View.VISIBLE
        } else {
            SuccessMovieTicketDramaDialog2.getTicketTitleText(dialog)?.visibility = View.INVISIBLE
            SuccessMovieTicketDramaDialog2.getMoveTicketIcon2(dialog)?.visibility = View.INVISIBLE
            SuccessMovieTicketDramaDialog2.getExpGroup(dialog)?.visibility = View.INVISIBLE
            SuccessMovieTicketDramaDialog2.getExpNumText2(dialog)?.visibility = View.INVISIBLE
            SuccessMovieTicketDramaDialog2.getAutoCloseTimeText(dialog)?.visibility = View.INVISIBLE

            SuccessMovieTicketDramaDialog2.getExpBalanceGroup(dialog)?.visibility = View.VISIBLE
            SuccessMovieTicketDramaDialog2.getMoveTicketIcon(dialog)?.visibility = View.VISIBLE
            SuccessMovieTicketDramaDialog2.getRedPocketIcon(dialog)?.visibility = View.VISIBLE
            SuccessMovieTicketDramaDialog2.getBalanceNumText(dialog)?.visibility = View.VISIBLE
            SuccessMovieTicketDramaDialog2.getBalanceUnitText(dialog)?.visibility = View.VISIBLE
            SuccessMovieTicketDramaDialog2.getExpUnitText(dialog)?.visibility = View.VISIBLE
            SuccessMovieTicketDramaDialog2.getExpNumText(dialog)?.visibility = View.VISIBLE
        }
        SuccessMovieTicketDramaDialog2.getExpNumText2(dialog)?.text = ("+" + thisApply.expAward)
        SuccessMovieTicketDramaDialog2.getExpNumText(dialog)?.text = ("+" + thisApply.ticketAward)
        SuccessMovieTicketDramaDialog2.getExpUnitText(dialog)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        SuccessMovieTicketDramaDialog2.getBalanceNumText(dialog)?.text = ("+" + thisApply.expAward)
        SuccessMovieTicketDramaDialog2.getBalanceUnitText(dialog)?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
