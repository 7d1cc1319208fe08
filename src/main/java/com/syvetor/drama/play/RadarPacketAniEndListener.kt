/*
 * Animator listener that, when an animation ends, hides the view's bigRedPacketImage if present
 * and then runs onEnd, even when the image is null.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class RadarPacketAniEndListener(
    val view: RadarRedPacketsView,
    val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.bigRedPacketImage?.visibility = View.INVISIBLE
        onEnd.invoke()
    }
}
