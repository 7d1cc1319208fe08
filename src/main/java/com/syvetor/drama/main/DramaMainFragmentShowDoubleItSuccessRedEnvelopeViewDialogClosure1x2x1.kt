/*
 * Runs when the balance is loaded: makes the double-it red envelope view visible and plays a
 * reward animation from the balance and the red pack amount, then queues two timed steps.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.AmountFormatter
import unnamed.Callback3
import unnamed.ProgressRedpackBean
import unnamed.ThreadUtils3
import unnamed.UserData

class DramaMainFragmentShowDoubleItSuccessRedEnvelopeViewDialogClosure1x2x1(
    private val fragment: DramaMainFragment,
    private val redPackBean: ProgressRedpackBean,
    private val ivRedPocketPosition: IntArray?
) : Callback3<UserData.BalanceInfo, Unit> {

    override fun invoke(result: UserData.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // A null doubleItRedEnvelopeView skips both ?. calls, yet both delayed tasks are still
        // posted.
        fragment.doubleItRedEnvelopeView?.showRewardAnimation(
            AmountFormatter.format(
                result.balance,
                redPackBean.amount.toString()
            ).toString(), redPackBean.amount.toString(), ivRedPocketPosition
            , 1F
        )
        ThreadUtils3.postDelayed({
            fragment.showNewUserTip(true)
        }, 1000L)
        // Both timers start together, so this hide runs two seconds after the tip, and INVISIBLE
        // keeps the view's layout space.
        ThreadUtils3.postDelayed({
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3000L)
    }
}
