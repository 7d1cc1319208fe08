/*
 * Given an award type, sends the red packet award for the captured info and the view's
 * currentCount, then, for a non-null added amount, fetches the balance and shows the summed total
 * at the light image's bounds.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AmountFormatter
import unnamed.RadarRedPacketInfo
import unnamed.ViewBoundsHelper

class RadarRedPacketsViewShowBalanceNumClosure1x1(
    val info: RadarRedPacketInfo,
    val view: RadarRedPacketsView
) : (String?) -> Unit {
    override fun invoke(type: String?) {
        DataCenter.sharedInstance.sendRedPacketAward(
            info.infoId,
            view.currentCount,
            0,
            type
        ) { addBalance ->
            view.onTextUpdateListener?.invoke(addBalance)
            // onTextUpdateListener is told even when the amount is null; only the balance display
            // needs a value.
            if (addBalance != null) {
                // Fetch the current balance and show it together with the added amount
                DataCenter.sharedInstance.requestBalance { balanceInfo ->
                    view.alpha = 0.6f
                    val balanceText = AmountFormatter.format(
                        AmountFormatter.add(balanceInfo.balance, addBalance).toString()
                    )
                    // lightImage must be set by the time the balance arrives, or the !! throws.
                    val areaList = ViewBoundsHelper.getViewBounds(
                        view.lightImage!!
                    )
                    view.showBalanceAddResult(balanceText, addBalance, areaList, 8f)
                }
            }
        }
    }
}
