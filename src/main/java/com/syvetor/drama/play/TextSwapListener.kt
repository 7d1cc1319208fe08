/*
 * An animator listener that, when the animation ends, sets the text view to AmountFormatter's sum
 * of first and second followed by suffix.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.widget.TextView
import unnamed.AmountFormatter

class TextSwapListener(
    private val first: String,
    private val second: String,
    private val textView: TextView,
    private val suffix: String
) : AnimatorListenerAdapter() {
    @SuppressLint("")
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Android also calls onAnimationEnd after a cancel, so the summed text is set either way.
        textView.text = "${AmountFormatter.add(first, second)}$suffix"
    }
}
