/*
 * Draws a filled circle with an arc that sweeps clockwise from the top, driven by one
 * ValueAnimator. onLayout sizes the circle and the arc box from the view bounds.
 * startSweepAnimation creates the animator, and each of its updates sets sweepAngle and redraws.
 * The other public methods pause, resume or restart that animator or change its repeat count, and
 * each does nothing until startSweepAnimation has run.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * 双倍领取界面圆圈动画
 */
class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Arc stroke thickness; onLayout insets arcRect by half of it so the stroke stays inside the
     * view.
     */
    private val strokeWidth = DimenUtil.dimenSize(R.dimen.gz_dp_3)

    private val gradientColors = intArrayOf()

    /**
     * Built lazily on the first draw, after onLayout has set the center, so the gradient is
     * centered there; later layout changes do not move it.
     */
    private val arcPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            val sweepGradient = SweepGradient(centerX, centerY, gradientColors, null)

            val matrix = Matrix()
            // Rotating by -90 degrees starts the gradient at the top, matching the arc's start
            // angle in onDraw.
            matrix.setRotate(-90f, centerX, centerY)
            sweepGradient.setLocalMatrix(matrix)

            shader = sweepGradient

        }
    }

    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    private var cancelled = false

    private var sweepAngle = 0f
    private var arcRect: RectF? = null

    /**
     * second is the length of one lap and repeatCount is the number of extra laps; a negative
     * repeatCount gives a single 300 ms lap instead.
     */
    fun startSweepAnimation(
        second: Int,
        repeatCount: Int,
        doOnRepeat: () -> Unit,
        doOnEnd: () -> Unit
    ) {

        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { animation ->
                sweepAngle = animation.animatedFraction * 360f
                invalidate()
            }

            interpolator = LinearInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (cancelled) {
                        return
                    }
                    doOnEnd.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    if (cancelled) {
                        return
                    }
                    doOnRepeat.invoke()
                }
            })

            //根据秒数来决定每一圈动画时间。无限时间，每次需要控制一次时间300毫秒
            val animationDuration: Long
            if (repeatCount < 0) {
                animationDuration = 300L
            } else {
                setRepeatCount(repeatCount)

                // For example, second 5 and repeatCount 2 give three 5000 ms laps, calling
                // doOnRepeat twice and doOnEnd once.
                animationDuration = second * 1000L

            }

            duration = animationDuration
            start()
        }
    }


    fun pauseAnimation() {
        animator?.pause()
    }

    /**
     * Adds one lap to the animator; reduceRepeat removes one but never goes below zero.
     */
    fun addRepeat() {
        animator?.apply {
            repeatCount += 1
        }
    }

    fun startAnimator() {
        animator?.start()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    fun reduceRepeat() {
        animator?.apply {
            val value = repeatCount - 1
            repeatCount = if (value < 0) 0 else value
        }
    }

    /**
     * The flag is set before cancel because cancel ends the animator, which would otherwise call
     * doOnEnd; nothing in this class clears it again.
     */
    fun cancelAnimation() {
        //取消动画后，不在触发回调
        cancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let {
            //绘制背景圆
            canvas.drawCircle(centerX, centerY, radius, circlePaint)

            //绘制动态追光
            arcRect?.let {
                // arcRect stays null until the first layout, so no arc is drawn before that.
                it.let { rectF ->
                    canvas.drawArc(rectF, -90f, sweepAngle, false, arcPaint)
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 计算中心坐标
        centerX = width / 2f
        centerY = height / 2f
        radius = width / 2f

        // For a 100 px view with a 6 px stroke the offset is 3, so arcRect spans 3 to 97 on each
        // axis.
        val strokeOffset = strokeWidth / 2

        // 初始化弧区域
        arcRect = RectF(
            0f + strokeOffset,
            0f + strokeOffset,
            width - strokeOffset,
            height - strokeOffset
        )
    }

}
