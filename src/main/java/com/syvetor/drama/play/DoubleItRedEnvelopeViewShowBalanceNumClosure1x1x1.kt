/*
 * Animates the added amount on top of the given balance, starting from the red pocket's current
 * bounds and passing factor 8 where other callers pass 1.
 */
package com.syvetor.drama.play

import unnamed.UserData
import unnamed.ViewBoundsHelper

class DoubleItRedEnvelopeViewShowBalanceNumClosure1x1x1(
    private val view: DoubleItRedEnvelopeView,
    private val balanceInfo: UserData.BalanceInfo
) : Function1<String, Unit> {

    override fun invoke(addBalance: String) {
        view.showRewardAnimation(
            balanceInfo.balance.toString(),
            addBalance,
            ViewBoundsHelper.getViewBounds(view.ivRedPocket),
            8f
        )
    }
}
