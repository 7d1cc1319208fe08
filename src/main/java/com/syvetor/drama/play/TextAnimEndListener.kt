/*
 * Animator listener that, when a text animation ends, sets balanceNumText to the sum of firstText
 * and secondText as computed by AmountFormatter.add.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import unnamed.AmountFormatter

class TextAnimEndListener(
    val firstText: String,
    val secondText: String,
    val view: RadarRedPacketsView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val addBalanceText = AmountFormatter.add(firstText, secondText).toString()
        view.balanceNumText.text = addBalanceText
    }
}
