/*
 * Shows a reward dialog that the user cannot dismiss by back press or outside taps, spins an image
 * while it is visible, and passes each button press back to the host through callbacks. The host
 * sets progressRedpackBean and the three callbacks before showing it. init sets up the animator
 * and click handlers, onStart fills the amount texts from the bean and starts the spin, and onStop
 * cancels it. Each click dismisses the dialog first, then runs its callback, then reports the
 * click to Sensors Data tracking.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AmountFormatter
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class DoubleItRedEnvelopeViewDialog(context: Context) :
        NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    /**
     * Receives what ViewBoundsHelper returns for the pocket view, or null if that view is missing.
     */
    var giveUpRunnable: ((location: IntArray?) -> Unit)? = null
    var progressRedpackBean: ProgressRedpackBean? = null
    private val ivRedPack by lazy { findViewById<View>(R.id.iv_red_pack_ani)!! }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num)!! }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket)!! }
    private val tvRedEnvelopeBottom by lazy { findViewById<TextView>(R.id.tv_red_envelope_bottom)!! }
    private val tvGiveUup by lazy { findViewById<TextView>(R.id.give_up)!! }
    private var animator: ValueAnimator? = null

    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope_dialog

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(),
            byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(),
            byteArrayOf())
        // Rotation is fraction times 360, so the image turns once every 10 seconds at constant
        // speed and repeats forever; at 2.5 s the fraction is 0.25, giving 90 degrees.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10000
            addUpdateListener { animator ->
                ivRedPack?.let {
                    val value = animator.animatedFraction
                    it.rotation = 360 * value
                }
            }
        }
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvGiveUup?.setOnClickListener {
            // Bounds are measured before dismiss runs, while the dialog is still showing.
            val location = ivRedPocket?.let { pocket -> ViewBoundsHelper.getViewBounds(pocket) }
            dismiss()
            giveUpRunnable?.invoke(location)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Read on every start, so the texts follow whatever bean is set when the dialog is shown;
        // with no bean the texts are left alone but the spin still starts.
        progressRedpackBean?.let { p ->
            p.detail?.list?.takeIf { it.isNotEmpty() }?.let {
                // The last list entry is the amount shown, so [0.5, 1.2, 3.0] gives "+" followed
                // by the formatted 3.0. A null or empty list skips both texts.
                val endValue = it[it.size - 1]
                val amountStr = AmountFormatter.format(endValue)
                tvBalanceNum?.text = "+$amountStr"
                tvGiveUup?.text =
                    "${StringDecoder.decode(byteArrayOf(),
                        byteArrayOf())}$amountStr"
            }
            tvRedEnvelopeBottom?.text = "${StringDecoder.decode(byteArrayOf(),
                byteArrayOf())}${AmountFormatter.format(p.amount)}"
        }
        // The infinite animator runs only between onStart and onStop, never while the dialog is
        // stopped.
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }

}
