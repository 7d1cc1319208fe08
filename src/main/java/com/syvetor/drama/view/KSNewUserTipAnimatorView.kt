/*
 * Draws a rounded-rectangle outline through a bitmap shader and scrolls a dash pattern along it so
 * light appears to flow around the border. The first onLayout builds the path from the laid-out
 * size, computes its length and four dash intervals, then starts a looping ValueAnimator. Each
 * animator tick puts a new DashPathEffect on the shared paint and invalidates; onDraw strokes the
 * path with that paint. Path, length and intervals are computed once, so later size changes keep
 * the first geometry; detaching cancels the animator and reattaching restarts it.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * 新人tip 光效边框
 */
class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {

    /**
     * Each corner arc uses a box 2 * cornerRadius on a side, so straight edges have positive
     * length only when each view side exceeds 2 * cornerRadius + strokeWidth.
     */
    private var cornerRadius: Int = DimenUtil.dimenPixelSize(R.dimen.gz_dp_20)

    val strokeWidth: Float = SizeUtils.dp2px(6f).toFloat()

    private val paint = Paint()
    /**
     * A null path and a zero pathLength mark geometry that onLayout has not yet computed.
     */
    private var path: Path? = null
    private var pathLength = 0f

    private var animator: ValueAnimator? = null

    /**
     * Stays null until onLayout fills it, and the update listener draws no dashes while it is
     * null.
     */
    private var dashIntervals: FloatArray? = null

    val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 在View的构造函数中设置画笔属性
    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@KSNewUserTipAnimatorView.strokeWidth
            strokeCap = Paint.Cap.ROUND // 圆角顶点
            strokeJoin = Paint.Join.ROUND // 圆角顶点

            // 设置 BitmapShader 填充线条
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)

            // CLAMP repeats the bitmap's edge pixels beyond its bounds; the bitmap sits at the
            // view origin and is not scaled to the view size.
            val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            this.shader = shader
        }
    }

    // 构建圆角矩形路径
    private fun buildPath(h: Int, w: Int) {
        // This only runs when path is non-null, which onLayout guarantees by assigning it just
        // before the call.
        path?.apply {
            val dp = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@KSNewUserTipAnimatorView.left +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@KSNewUserTipAnimatorView.top +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@KSNewUserTipAnimatorView.right +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@KSNewUserTipAnimatorView.bottom
            // The path is inset by half the stroke width so the centred stroke stays inside 0..w
            // and 0..h; it starts at the top of the left edge and runs down, along the bottom, up
            // the right and along the top, each arcTo sweeping -90 degrees and ending where the
            // next line begins.
            val height = h.toFloat()
            val width = w.toFloat()

            // 计算实际绘制区域的偏移量
            val offset = strokeWidth / 2

            // 路径起点和所有坐标计算均排除描边宽度
            moveTo(offset, cornerRadius + offset)

            // 左边
            lineTo(offset, height - cornerRadius - offset)
            // 左下圆角
            arcTo(
                RectF(offset, height - offset - cornerRadius * 2, offset + cornerRadius * 2, height - offset),
                180f, -90f
            )

            // 底边
            lineTo(width - offset - cornerRadius, height - offset)
            // 右下圆角
            arcTo(
                RectF(width - offset - cornerRadius * 2, height - offset - cornerRadius * 2,
                    width - offset, height - offset),
                90f, -90f
            )

            // 右边
            lineTo(width - offset, cornerRadius + offset)
            // 右上圆角
            arcTo(
                RectF(width - offset - cornerRadius * 2, offset,
                    width - offset, offset + cornerRadius * 2),
                0f, -90f
            )

            // 顶边
            lineTo(cornerRadius + offset, offset)
            // 左上圆角
            arcTo(
                RectF(offset, offset, offset + cornerRadius * 2, offset + cornerRadius * 2),
                270f, -90f
            )
        }
    }

    private fun startAnimation() {
        if (animator == null) {
            // The phase runs from 0 to exactly one dash period, because the intervals sum to
            // pathLength, so each restart continues the flow without a jump.
            animator = ValueAnimator.ofFloat(0f, pathLength).apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART

                // 滚动虚线偏移，形成流光效果
                addUpdateListener {
                    // A new effect is built per frame because a DashPathEffect's phase is fixed
                    // when it is created.
                    dashIntervals?.let { intervals ->
                        paint.pathEffect = DashPathEffect(intervals, it.animatedValue as Float)
                        invalidate()
                    }
                }
            }
        }
        animator?.start()
    }

    private fun stopAnimation() {
        animator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach the animator does not exist yet; onLayout creates and starts it.
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val contentWidth = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        path?.let { canvas?.drawPath(it, paint) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Built once from the first layout size.
        if (path == null) {
            path = Path()
            val height= bottom - top
            val width = right - left
            buildPath(height, width)
        }

        // Four straight edges of side − strokeWidth − 2r plus four quarter arcs forming one full
        // circle; e.g. a 200×100 view with r=20 and stroke 6 gives 2πr ≈ 125.7, plus 2·154, plus
        // 2·54, ≈ 541.7.
        if (pathLength == 0f) {
            // 重新计算路径长度
            val height= bottom - top - strokeWidth - cornerRadius * 2
            val width = right - left - strokeWidth - cornerRadius * 2
            pathLength = (2 * Math.PI * cornerRadius +
                    2 * width + 2 * height).toFloat()

            // 计算虚线间隔（四段封闭路径）
            val quarterArc = 2 * Math.PI * cornerRadius / 4
            // These form dash, gap, dash, gap; they add up to 2w + 2h + 4·quarterArc, which is
            // pathLength.
            dashIntervals = floatArrayOf(
                (3 * height / 4 + quarterArc + 3 * width / 4).toFloat(),
                (width / 4 + quarterArc + height / 2).toFloat(),
                (height / 2 + quarterArc + width / 3).toFloat(),
                (2 * width / 3 + quarterArc + height / 4).toFloat()
            )
            // This runs only after pathLength is set, because the animator takes pathLength as its
            // end value when it is created.
            startAnimation()
        }
    }


}
