/*
 * Adapts a no-argument Kotlin function into an Animator listener that runs it only at animation
 * end.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndCallbackListener(private val callback: Function0<Unit>) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        callback.invoke()
    }
}
