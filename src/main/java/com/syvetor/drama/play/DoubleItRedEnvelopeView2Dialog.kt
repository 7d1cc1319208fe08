/*
 * Shows a non-cancellable dialog whose red envelope image spins while the dialog is started. The
 * animator is built once in init, started in onStart and cancelled in onStop. Tapping the bottom
 * button or the close icon dismisses the dialog, then runs watchVideoRunnable or closeRunnable, so
 * callers set these beforehand. When addBalance is set before onStart, the balance number shows it
 * as "+" plus the amount.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.StringDecoder

class DoubleItRedEnvelopeView2Dialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private var animator: ValueAnimator? = null
    /**
     * Both image views are required: the !! throws on first access if either id is missing from
     * the layout, while the text views below may be absent.
     */
    private val ivRedPack by lazy { findViewById<View>(R.id.iv_red_pack_ani)!! }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket)!! }
    private val tvBalanceNum by lazy { findViewById<TextView?>(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom by lazy {
        findViewById<TextView?>(R.id.tv_red_envelope_bottom)
    }
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    var addBalance: String? = null

    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope2_dialog

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 设置余额单位
        findViewById<TextView?>(R.id.tv_balance_unit)?.run {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // 红包旋转动效
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10000L
            addUpdateListener {
                ivRedPack?.run {
                    // Rotation comes from the fraction of each 10-second cycle, so fraction 0.25
                    // gives 90 degrees, and each repeat restarts from 0.
                    rotation = it.animatedFraction * 360f
                }
            }
        }
        // 点击底部按钮观看视频
        findViewById<View>(R.id.red_envelope_bottom)?.run {
            setOnClickListener {
                // Dismissing first means the dialog is gone and its spin cancelled by onStop
                // before the caller's callback runs.
                dismiss()
                watchVideoRunnable?.invoke()
            }
        }
        findViewById<View>(R.id.iv_close)?.run {
            setOnClickListener {
                dismiss()
                closeRunnable?.invoke()
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvRedEnvelopeBottom?.run {
                text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            tvBalanceNum?.run {
                text = "+$it"
            }
        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }
}
