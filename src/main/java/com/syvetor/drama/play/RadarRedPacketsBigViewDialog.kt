package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper
import kotlin.math.abs

class RadarRedPacketsBigViewDialog constructor(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {
    /**
     * Called after the go button dismisses the dialog, with the red packet's bounds from
     * ViewBoundsHelper, or null if that view was not found.
     */
    var goRunnable: ((IntArray?) -> Unit)? = null
    /**
     * Called only when the close button's shrink animation ends, after dismiss, with the same red
     * packet bounds as goRunnable.
     */
    var closeRunnable: ((IntArray?) -> Unit)? = null
    /**
     * Filled only inside the two click handlers, just before the matching callback reads it.
     */
    private var ivRedPocketPosition: IntArray? = null
    /**
     * Bounds as x, y, width, height that set where the root scales in from; set through xy() and
     * read in onStart.
     */
    private var xy: IntArray? = null
    /**
     * Copied to tvBalanceNum only in onStart and only when not null, so set it before the dialog
     * is shown.
     */
    var addBalance: String? = null

    private val clRoot: View? by lazy {
        findViewById<View>(R.id.cl_root)
    }
    private var clRootAni: AnimatorSet? = null

    private val ivGo: View? by lazy {
        findViewById<View>(R.id.iv_go)
    }
    private val ivRedPocket: View? by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }

    private var ivGoAni: AnimatorSet? = null

    private val tvBalanceNum: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvTotalBalanceNum: TextView? by lazy {
        findViewById<TextView>(R.id.tv_total_balance_num)
    }
    private val tvTotalBalanceDesc: TextView? by lazy {
        findViewById<TextView>(R.id.tv_total_balance_desc)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumDesc: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_desc)
    }
    private val tvBalanceBottomDesc: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_bottom_desc)
    }

    override fun init() {
        super.init()
        // Both cancel paths are off, so the dialog leaves only through the close or go buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Remember where the red packet sits so the caller can animate from it
            ivRedPocket?.let { redPocket -> ivRedPocketPosition = ViewBoundsHelper.getViewBounds(redPocket) }
            clRoot?.run {
                // The root shrinks to zero over 300 ms, and only then does the dialog dismiss and
                // notify the caller.
                animate().setDuration(300).scaleX(0F).scaleY(0F).setListener(object :
                    AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        dismiss()
                        // ViewPropertyAnimator keeps its listener for later animations on the same
                        // view, so clearing it stops a later animate() call on clRoot from
                        // dismissing again and rerunning closeRunnable.
                        animate().setListener(null)
                        closeRunnable?.invoke(ivRedPocketPosition)
                    }
                }).start()
            }
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let { redPocket -> ivRedPocketPosition = ViewBoundsHelper.getViewBounds(redPocket) }
            // Unlike close, go dismisses at once with no shrink animation.
            dismiss()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    override fun onStart() {
        super.onStart()

        if (addBalance != null) {
            tvBalanceNum?.text = addBalance
        }

        clRoot?.run {
            // Starts at zero so the content is hidden until the pop-in animator runs.
            scaleX = 0F
            scaleY = 0F
            // Scale in from the center of the given bounds (x, y, width, height)
            xy?.run {
                // With xy = [100, 200, 60, 40], pivotX = 100 + 30 = 130 and pivotY = 200 + 20 =
                // 220; abs keeps a negative width or height from moving the pivot the other way.
                pivotX = this[0] + abs(this[2].toFloat()) / 2F
                pivotY = this[1] + abs(this[3].toFloat()) / 2F
            }

            // Cancels any set left from an earlier start, so two animators do not write the root's
            // scale at once.
            clRootAni?.run {
                cancel()
            }
            clRootAni = AnimatorSet()
            clRootAni?.run {
                // The three values are spaced evenly in time, so the scale climbs 0 to 1.2 in the
                // first 150 ms, then settles back to 1 in the last 150 ms.
                playTogether(ValueAnimator.ofFloat(0F, 1.2F, 1F)?.apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                    addUpdateListener { it ->
                        val value: Float = it.animatedValue as Float
                        clRoot?.scaleX = value
                        clRoot?.scaleY = value
                    }
                })
                start()
            }
        }

        ivGoAni?.run {
            cancel()
        }
        ivGoAni = AnimatorSet()
        ivGoAni?.run {
            // Both animators start together and write the same scale properties, so the pop-in and
            // the pulse overlap for the first 300 ms.
            playTogether(ValueAnimator.ofFloat(0F, 1.2F, 1F)?.apply {
                interpolator = LinearInterpolator()
                duration = 300
                addUpdateListener { it ->
                    val value: Float = it.animatedValue as Float
                    ivGo?.scaleX = value
                    ivGo?.scaleY = value
                }
            }
                , ValueAnimator.ofFloat(1F, 1.2F, 1F)?.apply {
                interpolator = LinearInterpolator()
                duration = 880
                // Each 880 ms cycle pulses 1 to 1.2 and back, and repeats until onStop cancels it.
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { it ->
                    val value: Float = it.animatedValue as Float
                    ivGo?.scaleX = value
                    ivGo?.scaleY = value
                }
            })
            start()
        }

    }

    override fun onStop() {
        super.onStop()

        // Cancelling here stops the infinite pulse from running on after the dialog is hidden.
        clRootAni?.run {
            cancel()
        }
        ivGoAni?.run {
            cancel()
        }

    }

    fun xy(xy: IntArray) {
        this.xy = xy
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    /**
     * No enter or exit animation set is supplied, because the animators above scale the content
     * themselves.
     */
    override fun getInAnimation(): AnimationSet? = null

    override fun getOutAnimation(): AnimationSet? = null
}
