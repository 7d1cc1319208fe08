/*
 * Ring image view that spins while timing repeated periods for a caller. start() runs two infinite
 * linear animators: a timing animator whose every repeat calls the caller's callback, and a scan
 * animator that rotates the view. pause, resume and destory act on both animators. After destory,
 * the listeners return early and the callback is no longer called.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.syvetor.drama.R

class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var sweepAngle = 0f
    private var animator: ValueAnimator? = null
    private var onlyRotation: ValueAnimator? = null
    /**
     * Checked in the listeners so that no callback runs after destory, even if an event still
     * arrives.
     */
    private var isDestory = false

    /**
     * 添加或者减少圆环
     */
    fun addCircle() {
        animator?.apply {
            // Raises a finite repeat count by one and then restarts. An infinite count is left as
            // it is.
            if (repeatCount != ValueAnimator.INFINITE) repeatCount += 1
            start()
        }
    }

    fun subCircle() {
        animator?.takeIf { it.repeatCount != ValueAnimator.INFINITE }?.apply {
            val count = repeatCount - 1
            // Clamps the count at zero. Without this, 0 would become -1, which is
            // ValueAnimator.INFINITE.
            repeatCount = if (count < 0) 0 else count
        }
    }

    /**
     * 销毁此类
     */
    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    /**
     * The animators are null until this runs, so the other methods do nothing before it.
     */
    fun start(second: Int, extra: Int, callback: () -> Unit) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isDestory) {
                        return
                    }

                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (isDestory) {
                        return
                    }
                    // Runs once per completed cycle, e.g. second = 5 calls it every 5 seconds.
                    callback()
                }
            })
            repeatCount = ValueAnimator.INFINITE
            visibility = VISIBLE
            duration = second * 1000L
            start()
        }


        startScanMode(second)


    }

    // Endless rotation: one full turn every sixth of the given seconds
    private fun startScanMode(second: Int) {
        // Cancels any earlier scan animator so that two animators never drive rotation at once.
        onlyRotation?.cancel()

        rotation = 0f
        visibility = VISIBLE

        onlyRotation = ValueAnimator.ofFloat(0F, 360F).apply {
            addUpdateListener { anim ->
                val angle: Float = anim.animatedFraction * 360f
                sweepAngle = angle
                rotation = sweepAngle
            }
            interpolator = LinearInterpolator()
            // Uses integer division, e.g. second = 5 gives 5000 / 6 = 833 ms per turn.
            duration = (second * 1000 / 6).toLong()
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
