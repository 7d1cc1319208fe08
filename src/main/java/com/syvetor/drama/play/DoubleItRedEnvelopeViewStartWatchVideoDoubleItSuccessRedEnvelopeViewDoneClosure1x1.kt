/*
 * Once balance info arrives, adds the reward amount to the fetched balance. It then animates using
 * that total, the amount and the pocket position, with factor 1, the same as the double-click
 * balance callback.
 */
package com.syvetor.drama.play

import unnamed.AmountFormatter
import unnamed.UserData

class DoubleItRedEnvelopeViewStartWatchVideoDoubleItSuccessRedEnvelopeViewDoneClosure1x1(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String,
    private val ivRedPocketPosition: IntArray?
) : Function1<UserData.BalanceInfo, Unit> {

    override fun invoke(balanceInfo: UserData.BalanceInfo) {
        val balance = AmountFormatter.add(balanceInfo.balance, addBalance).toString()
        view.showRewardAnimation(balance, addBalance, ivRedPocketPosition, 1f)
    }
}
