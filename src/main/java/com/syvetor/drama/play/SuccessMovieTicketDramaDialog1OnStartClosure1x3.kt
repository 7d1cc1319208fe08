/*
 * Sets which views of a SuccessMovieTicketDramaDialog1 are shown, and what they say, once a
 * balance value is delivered to this object. The instance serves as a (UserData.BalanceInfo) ->
 * Unit, and invoke does all its work inside the callback it passes to
 * OperateModeUtil.getOperateMode. MODE_LOTTERY_LEVEL_WITHDRAW and MODE_BIG_CASHBACK_TRY_OUT take
 * the experience layout, and any other mode takes the ticket layout. Within each layout,
 * ticketInfo.balanceAmount chooses the variant. Every branch sets the visibility of the same
 * twenty views, so the result does not depend on what was visible before.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AmountFormatter
import unnamed.DramaTicketInfo
import unnamed.StringDecoder
import unnamed.UserData

/**
 * Holds the ticket data and the dialog whose views it changes; the balance arrives only later, as
 * the argument to invoke.
 */
class SuccessMovieTicketDramaDialog1OnStartClosure1x3(
    private val ticketInfo: DramaTicketInfo,
    private val dialog: SuccessMovieTicketDramaDialog1
) : (UserData.BalanceInfo) -> Unit {
    /**
     * The balance is read only on the ticket-layout path, where it is used to work out the
     * remaining amount; the experience layout ignores it.
     */
    override fun invoke(balanceInfo: UserData.BalanceInfo) {
        // The mode is not passed in by the caller; it comes from the shared OperateModeUtil
        // instance, and the views are updated only when that callback runs.
        OperateModeUtil.getInstance().getOperateMode {
            // Any mode other than these two, including an unknown value, falls into the ticket
            // layout.
            if (it != OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW && it != OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
                // Strictly positive balanceAmount gives the balance-and-ticket view; zero or
                // negative shows only the standalone ticket group. In both cases every experience
                // view stays hidden.
                if (ticketInfo.balanceAmount > 0) {
                    // INVISIBLE rather than GONE keeps each hidden view's space in the layout, so
                    // switching variants does not shift the remaining views. Views that are null
                    // are skipped by the safe calls.
                    dialog.tickectGroup?.visibility = View.INVISIBLE
                    dialog.moveTickect2?.visibility = View.INVISIBLE
                    dialog.tickectNum2?.visibility = View.INVISIBLE
                    dialog.tickectTitle2?.visibility = View.INVISIBLE
                    dialog.tickectDesc2?.visibility = View.INVISIBLE
                    dialog.expGroup?.visibility = View.INVISIBLE
                    dialog.expNum2?.visibility = View.INVISIBLE
                    dialog.expUnit2?.visibility = View.INVISIBLE
                    dialog.expBalanceGroup?.visibility = View.INVISIBLE
                    dialog.expUnit?.visibility = View.INVISIBLE
                    dialog.expNum?.visibility = View.INVISIBLE
                    dialog.tickectBalanceGroup?.visibility = View.VISIBLE
                    dialog.moveTickect?.visibility = View.VISIBLE
                    dialog.redPocket?.visibility = View.VISIBLE
                    dialog.balanceNum?.visibility = View.VISIBLE
                    dialog.balanceUnit?.visibility = View.VISIBLE
                    dialog.tickectTitle?.visibility = View.VISIBLE
                    dialog.tickectNum?.visibility = View.VISIBLE
                    dialog.balanceDesc?.visibility = View.VISIBLE
                    dialog.tickectDesc?.visibility = View.VISIBLE
                } else {
                    dialog.tickectGroup?.visibility = View.VISIBLE
                    dialog.moveTickect2?.visibility = View.VISIBLE
                    dialog.tickectNum2?.visibility = View.VISIBLE
                    dialog.tickectTitle2?.visibility = View.VISIBLE
                    dialog.tickectDesc2?.visibility = View.VISIBLE
                    dialog.expGroup?.visibility = View.INVISIBLE
                    dialog.expNum2?.visibility = View.INVISIBLE
                    dialog.expUnit2?.visibility = View.INVISIBLE
                    dialog.expBalanceGroup?.visibility = View.INVISIBLE
                    dialog.expUnit?.visibility = View.INVISIBLE
                    dialog.expNum?.visibility = View.INVISIBLE
                    dialog.tickectBalanceGroup?.visibility = View.INVISIBLE
                    dialog.moveTickect?.visibility = View.INVISIBLE
                    dialog.redPocket?.visibility = View.INVISIBLE
                    dialog.balanceNum?.visibility = View.INVISIBLE
                    dialog.balanceUnit?.visibility = View.INVISIBLE
                    dialog.tickectTitle?.visibility = View.INVISIBLE
                    dialog.tickectNum?.visibility = View.INVISIBLE
                    dialog.balanceDesc?.visibility = View.INVISIBLE
                    dialog.tickectDesc?.visibility = View.INVISIBLE
                }
                // Both ticket number fields get the same text whichever variant is visible, so the
                // hidden one is already correct.
                dialog.tickectNum?.text = "${ticketInfo.ticketNum}"
                dialog.tickectNum2?.text = "${ticketInfo.ticketNum}"
                dialog.balanceNum?.text = "+${ticketInfo.balanceReward}"
                dialog.balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The remaining amount is ticketTarget minus the current balance. For example, a
                // target of 10 and a balance of 7 gives 3, which is placed between two decoded
                // text pieces. A target of 10 and a balance of 12 gives -2, so the description is
                // cleared.
                val undTickect = AmountFormatter.subtract(ticketInfo.ticketTarget, balanceInfo.balance)
                if (undTickect.toDouble() > 0) {
                    dialog.balanceDesc?.text =
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${undTickect}${
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }"
                } else {
                    // Clearing the text matters because the dialog may still hold text from an
                    // earlier call.
                    dialog.balanceDesc?.text = ""
                }
                // This label returns only from the getOperateMode lambda, so the experience-layout
                // code below does not run for ticket modes.
                return@getOperateMode
            }
            // Here zero or negative balanceAmount shows only the experience group with its second
            // number and unit. A positive amount shows the balance row next to the experience row.
            if (ticketInfo.balanceAmount <= 0) {
                dialog.expGroup?.visibility = View.VISIBLE
                dialog.moveTickect2?.visibility = View.VISIBLE
                dialog.expNum2?.visibility = View.VISIBLE
                dialog.expUnit2?.visibility = View.VISIBLE
                dialog.tickectBalanceGroup?.visibility = View.INVISIBLE
                dialog.moveTickect?.visibility = View.INVISIBLE
                dialog.redPocket?.visibility = View.INVISIBLE
                dialog.balanceNum?.visibility = View.INVISIBLE
                dialog.balanceUnit?.visibility = View.INVISIBLE
                dialog.tickectTitle?.visibility = View.INVISIBLE
                dialog.tickectNum?.visibility = View.INVISIBLE
                dialog.balanceDesc?.visibility = View.INVISIBLE
                dialog.tickectDesc?.visibility = View.INVISIBLE
                dialog.expBalanceGroup?.visibility = View.INVISIBLE
                dialog.expUnit?.visibility = View.INVISIBLE
                dialog.expNum?.visibility = View.INVISIBLE
                dialog.tickectGroup?.visibility = View.INVISIBLE
                dialog.tickectNum2?.visibility = View.INVISIBLE
                dialog.tickectTitle2?.visibility = View.INVISIBLE
                dialog.tickectDesc2?.visibility = View.INVISIBLE
            } else {
                dialog.tickectBalanceGroup?.visibility = View.INVISIBLE
                dialog.tickectTitle?.visibility = View.INVISIBLE
                dialog.tickectNum?.visibility = View.INVISIBLE
                dialog.balanceDesc?.visibility = View.INVISIBLE
                dialog.tickectDesc?.visibility = View.INVISIBLE
                dialog.tickectGroup?.visibility = View.INVISIBLE
                dialog.moveTickect2?.visibility = View.INVISIBLE
                dialog.tickectNum2?.visibility = View.INVISIBLE
                dialog.tickectTitle2?.visibility = View.INVISIBLE
                dialog.tickectDesc2?.visibility = View.INVISIBLE
                dialog.expGroup?.visibility = View.INVISIBLE
                dialog.expNum2?.visibility = View.INVISIBLE
                dialog.expUnit2?.visibility = View.INVISIBLE
                dialog.expBalanceGroup?.visibility = View.VISIBLE
                dialog.moveTickect?.visibility = View.VISIBLE
                dialog.redPocket?.visibility = View.VISIBLE
                dialog.balanceNum?.visibility = View.VISIBLE
                dialog.balanceUnit?.visibility = View.VISIBLE
                dialog.expUnit?.visibility = View.VISIBLE
                dialog.expNum?.visibility = View.VISIBLE
            }
            // These texts are written after either experience variant is chosen, including fields
            // the chosen variant keeps hidden. They overwrite the balance texts that the ticket
            // path would otherwise have set.
            dialog.expNum2?.text = "+${ticketInfo.expReward}"
            dialog.expNum?.text = "+${ticketInfo.balanceReward}"
            dialog.expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dialog.balanceNum?.text = "+${ticketInfo.expReward}"
            dialog.balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
