/*
 * Wraps a no-argument function so an Animator runs it when its animation ends.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val callback: Function0<Unit>) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        callback.invoke()
    }

}
