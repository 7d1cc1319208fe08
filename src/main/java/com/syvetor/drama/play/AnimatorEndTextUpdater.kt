/*
 * Once an animation ends, formats the amount with the given format and shows the result, followed
 * by the suffix, in the view if there is one.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import unnamed.AmountFormatter

class AnimatorEndTextUpdater(private val amount: String, private val format: String, private val view: TextView?, private val suffix: String) : AnimatorListenerAdapter() {

    @SuppressLint("SetTextI18n")
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // An empty amount leaves the view's current text untouched.
        if (!TextUtils.isEmpty(amount)) {
            val formatAmount =
                AmountFormatter.format(amount, format)
            view?.text = "$formatAmount$suffix"
        }
    }

}
