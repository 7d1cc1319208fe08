/*
 * Reacts to the start of an animation by giving animationRunner the ids and two alternative
 * continuations. The first cancels the radar view's running animations and slides the big red
 * packet image from the end translation back to the start translation. The second shows the radar
 * red packet at once and clears the animation container. animationRunner decides which
 * continuation runs, and when.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

class RadarRedPacketsViewStartRadarRedPacketAniOnAnimationEndClosure1x1x4x6x2x1x1x2(private val animationRunner: (IntArray, () -> Unit, () -> Unit) -> Unit,
                                  private val ids: IntArray,
                                  private val radarView: RadarRedPacketsView,
                                  private val endTranslationX: Float,
                                  private val startTranslationX: Float,
                                  private val endTranslationY: Float,
                                  private val startTranslationY: Float,
                                  private val showRadarRedPacket: () -> Unit) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        animationRunner.invoke(ids, {
            // This check comes before the cancel on the next line, because a cancelled set no
            // longer reports running and the background would then not be reset.
            if (radarView.redPacketAnimatorSet?.isRunning == true) {
                //移除背景色
                radarView.aniContainer.setBackgroundColor(
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
            radarView.redPacketAnimatorSet?.cancel()
            radarView.lottieView?.visibility = View.INVISIBLE
            radarView.lightImage?.visibility = View.INVISIBLE //移除聚光灯
            radarView.bigRedPacketImage?.visibility = View.VISIBLE
            // Cancelling an earlier pocket set keeps two slides from writing the image's
            // translation at the same time.
            radarView.pocketAnimatorSet?.cancel()
            // Values run from end to start: with end 300f and start 0f, the image moves back 300
            // pixels over 500 ms, speeding up as it goes.
            val animatorTransX =
                ValueAnimator.ofFloat(endTranslationX, startTranslationX)
            val animatorTranY =
                ValueAnimator.ofFloat(endTranslationY, startTranslationY)
            animatorTransX.interpolator = AccelerateInterpolator()
            animatorTransX.duration = 500
            animatorTransX.addUpdateListener { animation: ValueAnimator ->
                radarView.bigRedPacketImage?.translationX = animation.animatedValue as Float
            }
            animatorTranY.interpolator = AccelerateInterpolator()
            animatorTranY.duration = 500
            animatorTranY.addUpdateListener { animation: ValueAnimator ->
                radarView.bigRedPacketImage?.translationY = animation.animatedValue as Float
            }
            // the new set is stored only after it has been started
            radarView.pocketAnimatorSet = AnimatorSet().apply {
                playTogether(animatorTransX, animatorTranY)
                // The end listener receives the same showRadarRedPacket callback together with the
                // view.
                addListener(
                    RadarPacketAniEndListener(
                        radarView,
                        showRadarRedPacket
                    )
                )
                start()
            }
        }, {
            // This path has no slide: the packet is shown directly and every child view of the
            // container is removed.
            showRadarRedPacket.invoke()
            radarView.aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            radarView.aniContainer.removeAllViews()
        })
    }
}
