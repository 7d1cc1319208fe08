/*
 * When a reward animation ends, sets the view's balance number to the formatted sum of the
 * starting balance and the added amount.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import unnamed.AmountFormatter

class AnimationEndListener(
    private val balance: String,
    private val addBalance: String,
    private val view: DoubleItRedEnvelopeView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.tvBalanceNum.text = AmountFormatter.format(AmountFormatter.add(balance, addBalance))
    }
}
