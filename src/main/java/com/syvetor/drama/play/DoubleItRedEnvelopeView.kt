/*
 * Shows a progress red-envelope badge over playback. start() reads a ProgressRedpackBean of type 0
 * and drives the cirque view's sweep animation; on each step it advances progress, requests an
 * award and reports progress through DataCenter. Tapping the ring or the full-tip icon before
 * progress reaches the total fades in a tip for three seconds. At the total, the same tap opens a
 * doubling dialog whose close, give-up and watch-video actions post BalanceAnimEvent and call the
 * registered callbacks, and watching a video leads on to a success dialog. showRewardAnimation
 * plays the balance pop-up, the flying envelopes and the count-up text, and reset() cancels
 * running animations and pending posts and drops most callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import unnamed.AmountFormatter
import unnamed.BalanceAnimEvent
import unnamed.DimenUtil
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import unnamed.ViewBoundsHelper

class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Each view reference is looked up lazily on first use, so it is valid only after the init
     * block has inflated the layout into this view. The non-null assertion makes an id missing
     * from that layout throw on first access.
     */
    private val doubleItRedEnvelopeCirqueView: DoubleItRedEnvelopeCirqueView by lazy { findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view)!! }
    private val tvCircle: TextView by lazy { findViewById<TextView>(R.id.tv_circle)!! }
    private val tvNoFullTip: TextView by lazy { findViewById<TextView>(R.id.tv_no_full_tip)!! }
    /**
     * Internal rather than private, so other code in the module that is handed this view can read
     * or set the balance text.
     */
    internal val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num)!! }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add)!! }

    private val llBalanceNum by lazy { findViewById<View>(R.id.ll_balance_num)!! }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip)!! }

    private val flAni by lazy { findViewById<ViewGroup>(R.id.fl_ani)!! }
    private val ivBalanceNum by lazy { findViewById<View>(R.id.iv_balance_num)!! }

    internal val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket)!! }
    private val tvNoFullTipArrow by lazy { findViewById<View>(R.id.tv_no_full_tip_arrow)!! }
    private val ivFullTip by lazy { findViewById<View>(R.id.iv_full_tip)!! }
    private val ivFullTipBg by lazy { findViewById<View>(R.id.iv_full_tip_bg)!! }
    private val tvFullTip by lazy { findViewById<TextView>(R.id.tv_full_tip)!! }

    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit)!! }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit)!! }
    /**
     * Each set is cancelled before it is replaced in showRewardAnimation, so repeated rewards do
     * not run two animators on the same views at once.
     */
    private var tipAnimatorSet: AnimatorSet? = null
    private var redPocketAnimator: AnimatorSet? = null

    /**
     * Holds the delayed hide of the progress tip. Its pending posts are removed before each new
     * tip is shown and again in reset.
     */
    private val noFullTipHandler: Handler by lazy(DoubleItRedEnvelopeViewNoFullTipHandlerClosure2)
    /**
     * Within this class, this handler only has its callbacks cleared, in reset.
     */
    private val llBalanceNumHandler: Handler by lazy(DoubleItRedEnvelopeViewLlBalanceNumHandlerClosure2)

    /**
     * Both dialogs are built on first use with this view's context and then reused. Every tap
     * therefore overwrites their bean and runnables.
     */
    private val doubleItRedEnvelopeViewDialog: DoubleItRedEnvelopeViewDialog by lazy(
        DoubleItRedEnvelopeViewDoubleItRedEnvelopeViewDialogClosure2(context)
    )
    private val doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog by lazy(
        DoubleItRedEnvelopeViewDoubleItSuccessRedEnvelopeViewDialogClosure2(context)
    )

    /**
     * The bean from the last start() call. It is handed to the dialogs and callbacks, and its id
     * keys every requestData call.
     */
    private var redPocketBean: ProgressRedpackBean? = null
    private var hideRunnable: (() -> Unit)? = null
    private var goRunnable: (() -> Unit)? = null
    private var dismissRunnable: (() -> Unit)? = null
    private var closeRunnable: (() -> Unit)? = null
    /**
     * Steps done out of maxProgress. Whether they are equal decides which branch a tap takes in
     * clickDoubleView.
     */
    private var progress = 0
    private var maxProgress = 0
    /**
     * Pixel distance the +amount tip rises through in showRewardAnimation.
     */
    private val redPocketSize = DimenUtil.dimenSize(R.dimen.gz_dp_64)
    private var onStringCallback: ((String?) -> Unit)? = null
    private var onFullTipCallback: ((ProgressRedpackBean?) -> Unit)? = null
    /**
     * The function receives a completion callback. The caller invokes it with a non-null task
     * string to go on to the success dialog; null stops the flow.
     */
    private var onVideoRequest: (((String?) -> Unit) -> Unit)? = null
    private var onGiveUpCallback: ((ProgressRedpackBean?) -> Unit)? = null
    private var onGoCallback: ((ProgressRedpackBean?) -> Unit)? = null
    private var onRedPocketShown: ((ProgressRedpackBean?) -> Unit)? = null
    /**
     * Views animated through animate(), tracked so reset can cancel their property animators.
     * Entries are only removed in reset.
     */
    private val animatingViews = mutableSetOf<View>()

    init {
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        // The view starts hidden; start() shows it only for a type-0 bean that has a detail.
        visibility = View.INVISIBLE
        // Both tap targets go through clickDoubleView and then report the click to Sensors
        // auto-tracking.
        ivFullTip.setOnClickListener { onFullTipClick(it) }
        doubleItRedEnvelopeCirqueView.setOnClickListener { onCircleClick(it) }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Stores the bean and handles only type 0. Any other type, or a missing detail, leaves the
     * view hidden, with only the ring and pocket marked visible. Example: total 5 and current 2
     * show "2/5" and pass 5 - 2 - 1 = 2 to the sweep.
     */
    @SuppressLint("")
    fun start(bean: ProgressRedpackBean?) {
        redPocketBean = bean
        ivRedPocket.visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.visibility = View.VISIBLE
        when (redPocketBean?.type) {
            0 -> {
                val detail = redPocketBean?.detail ?: return
                visibility = View.VISIBLE
                maxProgress = detail.total
                progress = detail.current
                tvCircle.text = "$progress/$maxProgress"
                tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (maxProgress - progress) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                tvCircle.visibility = View.VISIBLE
                // The full-tip icon, its background and its text stay invisible and transparent
                // until the sweep ends. Until then, a tap can only reach the ring.
                ivFullTipBg.alpha = 0f
                ivFullTip.alpha = 0f
                tvFullTip.alpha = 0f
                ivFullTipBg.visibility = View.INVISIBLE
                ivFullTip.visibility = View.INVISIBLE
                tvFullTip.visibility = View.INVISIBLE
                // The first lambda runs for each sweep step: it adds one to progress, and
                // showBalanceNum then requests the award for that step. The second runs at the end
                // and jumps progress to the total if the steps fell short, so the next tap opens
                // the doubling dialog.
                doubleItRedEnvelopeCirqueView.startSweepAnimation(detail.id, maxProgress - progress - 1, {
                    progress += 1
                    showBalanceNum(detail)
                    tvCircle.visibility = View.VISIBLE
                }, {
                    if (progress != maxProgress) {
                        progress = maxProgress
                        showBalanceNum(detail)
                    }
                    alpha = 1f
                    // The badge is fully opaque while the full tip fades in, and is dimmed back to
                    // 0.6 after a 15000 ms delay.
                    ThreadUtils3.runInUIThreadDelayed({
                        alpha = 0.6f
                    }, 15000)
                    tvCircle.visibility = View.INVISIBLE
                    tvNoFullTip.visibility = View.INVISIBLE
                    ivFullTipBg.alpha = 0f
                    ivFullTip.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTipBg.visibility = View.VISIBLE
                    ivFullTip.visibility = View.VISIBLE
                    tvFullTip.visibility = View.VISIBLE
                    // Tracked so reset can cancel the icon's fade-in; the background and text
                    // fades are not tracked.
                    animatingViews.add(ivFullTip)
                    ivFullTipBg.animate().setDuration(300).alpha(1f).start()
                    tvFullTip.animate().setDuration(300).alpha(1f).start()
                    ivFullTip.animate().setDuration(300).alpha(1f).start()
                })
            }
        }
    }

    fun test() {
        visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.startSweepAnimation(3, 1000, {
            tvCircle.visibility = View.VISIBLE
        }, DoubleItRedEnvelopeViewTestClosure2)

    }

    fun setHideRunnable(r: (() -> Unit)?) {
        hideRunnable = r
    }

    fun setOnFullTipCallback(cb: ((ProgressRedpackBean?) -> Unit)?) {
        onFullTipCallback = cb
    }

    /**
     * Called after progress changes. Below the total, it fetches user data, dims the badge to 0.6
     * and requests the award keyed by list entry progress - 1, so progress 3 reads list[2]. With a
     * non-null detail, the progress report is sent at every step, the last one included. The
     * counters refresh even when the detail is null.
     */
    @SuppressLint("")
    private fun showBalanceNum(i: ProgressRedpackBean.RedEnvelopeDetail?) {
        if (i != null) {
            // At the final step no award is requested; only the progress report is sent.
            if (progress < maxProgress) {
                DataCenter.sharedInstance().requestUserData { info ->
                    alpha = 0.6f
                    DataCenter.sharedInstance()
                        .requestAward(
                            i.list[progress - 1].toString(),
                            DoubleItRedEnvelopeViewShowBalanceNumClosure1x1x1(this, info)
                        )
                }
            }
            redPocketBean?.let {
                DataCenter.sharedInstance().requestData(it.id, progress, 0) { s ->
                    onStringCallback?.invoke(s)
                }
            }


        }
        tvCircle.text = "$progress/$maxProgress"
        tvNoFullTip.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (maxProgress - progress) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    /**
     * Does nothing unless a video requester is set. The requester decides when to call back; a
     * null task leaves both dialogs untouched.
     */
    private fun startWatchVideo() {
        if (onVideoRequest != null) {
            onVideoRequest?.invoke { task ->
                if (task != null) {
                    // The success dialog's close and go actions capture the task string.
                    // goRunnable runs before the dialog is shown.
                    doubleItSuccessRedEnvelopeViewDialog.progressRedpackBean = redPocketBean
                    doubleItSuccessRedEnvelopeViewDialog.closeRunnable = DoubleItRedEnvelopeViewStartWatchVideoClosure1x1(this, task)
                    doubleItSuccessRedEnvelopeViewDialog.goRunnable = DoubleItRedEnvelopeViewStartWatchVideoClosure1x2(this, task)
                    goRunnable?.invoke()
                    doubleItSuccessRedEnvelopeViewDialog.show()

                }
            }
        }
    }

    fun setCloseRunnable2(r: (() -> Unit)?) {
        closeRunnable = r
    }

    fun setGoRunnable2(r: (() -> Unit)?) {
        goRunnable = r
    }

    fun setDismissRunnable(r: (() -> Unit)?) {
        dismissRunnable = r
    }


    /**
     * The same animated value is applied to both axes, so the icon scales evenly about its pivot.
     */
    private fun pulseBalanceScale(it: ValueAnimator) {
        ivBalanceNum.scaleX = it.animatedValue as Float
        ivBalanceNum.scaleY = it.animatedValue as Float
    }

    /**
     * For a fraction f from 0 to 1, formats s with s1 × f added, then forces the result to s's
     * length. For a 4-character s, a 3-character result gets one trailing "0" and a 5-character
     * result loses its last character. This keeps the width of the text steady while it counts.
     */
    private fun animateBalanceText(
        s: String, s1: String, it: ValueAnimator
    ) {

        var newValue = AmountFormatter.format(
            s, AmountFormatter.multiply(s1, it.animatedValue.toString()).toString()
        )
        if (s.toString().length - newValue.length > 0) {
            for (j in 0 until s.toString().length - newValue.length) {
                newValue += "0"
            }
        } else {
            newValue = newValue.substring(0, s.length)
        }
        tvBalanceNum.text = newValue
    }


    /**
     * content is the balance to show and num1 the amount added. corner gives the start bounds of
     * the flying envelopes as x, y, width and height, and tension sets their horizontal overshoot.
     * Three timelines overlap, all starting from this call.
     */
    fun showRewardAnimation(
        content: String, num1: String, corner: IntArray?, tension: Float
    ) {
        tvBalanceNum.text = content
        tvBalanceAdd.text = "+$num1"
        animatingViews.add(llBalanceNum)
        tipAnimatorSet?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        // The balance panel fades in over 150 ms, holds, then starts fading at 1150 ms and is gone
        // at 1300 ms.
        tipAnimatorSet = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener { llBalanceNum.alpha = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    startDelay = 1150
                    duration = 150
                    addUpdateListener { llBalanceNum.alpha = it.animatedValue as Float }
                },

                )
        }.apply { start() }

        redPocketAnimator?.cancel()
        val initX: Float = redPocketSize
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = redPocketSize
        // After a 400 ms delay, the tip fades in over 100 ms, rises from redPocketSize to 0 over
        // 1000 ms, then fades out over 100 ms; it ends about 1600 ms after the call.
        redPocketAnimator = AnimatorSet().apply {
            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { llBalanceAddTip.alpha = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(initX, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener { llBalanceAddTip.translationY = it.animatedValue as Float }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { llBalanceAddTip.alpha = it.animatedValue as Float }
                },

                )
            this.startDelay = (400).toLong()
        }.apply { start() }

        // These are the target bounds for the flying envelopes. If they or corner are null, the
        // method stops here: the panel and tip keep animating, but no envelopes fly and the text
        // does not count up.
        val rect = ViewBoundsHelper.getViewBounds(ivBalanceNum)

        // 清除之前的动画
        flAni.removeAllViews()
        if (corner == null || rect == null) return
        // leftType holds the start bounds and rightType the target bounds, each read as x, y,
        // width and height, so both need at least four entries. The duration parameter is used as
        // the start delay.
        fun spawnRedPocket(
            p: DoubleItRedEnvelopeView, leftType: IntArray, rightType: IntArray, tension: Float, duration: Long
        ) {
            val iv = ImageView(p.context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.hh_drama_detail_red_pocket)
            }
            flAni.addView(iv, LayoutParams(leftType[2], leftType[3]))

            val startY = leftType[1].toFloat()
            // The end offset lines up the centres. With a start height of 64 and a target height
            // of 40, the top lands at target y - 12, so both centres meet.
            val endY = (rightType[1] - (leftType[3] - rightType[3]) / 2f).toFloat()
            val startX = leftType[0].toFloat()
            val endX = (rightType[0] - (leftType[2] - rightType[2]) / 2f).toFloat()

            AnimatorSet().apply {
                // 初始位置
                iv.translationY = startY
                iv.translationX = startX

                // 垂直动画
                val animY = ValueAnimator.ofFloat(startY, endY).apply {
                    interpolator = LinearInterpolator()
                    this.duration = 500
                    addUpdateListener { iv.translationY = it.animatedValue as Float }
                }
                val animX = ValueAnimator.ofFloat(startX, endX).apply {
                    // Only the horizontal motion overshoots, so the envelope swings past the
                    // target and settles while it moves down linearly and shrinks to nothing.
                    interpolator = OvershootInterpolator(tension)
                    this.duration = 500
                    addUpdateListener { iv.translationX = it.animatedValue as Float }
                }
                val animScale = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    this.duration = 500
                    addUpdateListener {
                        iv.scaleX = it.animatedValue as Float
                        iv.scaleY = it.animatedValue as Float
                    }
                }
                val a = arrayListOf(
                    animY, animX, animScale


                )
                playTogether(*a.toTypedArray())
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                    }
                })
                // Here duration is the function parameter, which wins over the AnimatorSet
                // property of the same name, so the three copies start 0, 100 and 200 ms apart.
                startDelay = duration
                start()
            }
        }

        spawnRedPocket(this, corner, rect, tension, 0)
        spawnRedPocket(this, corner, rect, tension, 100)
        spawnRedPocket(this, corner, rect, tension, 200)


        // After 500 ms, the icon pulses 1 → 1.2 → 1 twice (100 ms per run, one repeat) while the
        // text counts up over 200 ms. The end listener receives content and num1.
        AnimatorSet().apply {
            playTogether(ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                repeatCount = 1
                duration = 100
                addUpdateListener {
                    pulseBalanceScale(it)
                }
            }, ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 200
                addListener(AnimationEndListener(content, num1, this@DoubleItRedEnvelopeView))
                addUpdateListener {
                    animateBalanceText(
                        s = content, s1 = num1, it
                    )
                }
            })
            startDelay = (500).toLong()
        }.apply { start() }

    }


    /**
     * Posts BalanceAnimEvent(1) to pair with the 0 posted when the doubling dialog opened. It then
     * requests fresh user data for a callback holding content and location, and calls
     * dismissRunnable right after issuing that request.
     */
    internal fun doubleItSuccessRedEnvelopeViewDone(location: IntArray?, content: String) {
        EventBus.getDefault().post(BalanceAnimEvent(1))
        DataCenter.sharedInstance().requestUserData(
            DoubleItRedEnvelopeViewStartWatchVideoDoubleItSuccessRedEnvelopeViewDoneClosure1x1(this, content, location)
        )
        dismissRunnable?.invoke()
    }

    /**
     * Pause and resume only forward to the cirque view, so calls should come in pairs.
     */
    fun pauseCirqueAnimation() {
        doubleItRedEnvelopeCirqueView.pauseAnimation()
    }

    fun resumeCirqueAnimation() {
        doubleItRedEnvelopeCirqueView.resumeAnimation()
    }

    @SensorsDataInstrumented
    private fun onFullTipClick(view: View) {
        clickDoubleView()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    /**
     * At the total, the doubling dialog gets the current bean and three new actions on every tap,
     * posts BalanceAnimEvent(0) and is shown. Below the total, the tip and its arrow fade in
     * instead.
     */
    private fun clickDoubleView() {
        if (progress == maxProgress) {
            alpha = 1f
            doubleItRedEnvelopeViewDialog.progressRedpackBean = redPocketBean
            EventBus.getDefault().post(BalanceAnimEvent(0))
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(BalanceAnimEvent(1))
                onFullTipCallback?.invoke(redPocketBean)
            }
            // Giving up reports progress -1 for the bean, with a callback that holds the dialog's
            // location.
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { location ->
                EventBus.getDefault().post(BalanceAnimEvent(1))
                onGiveUpCallback?.invoke(redPocketBean)
                redPocketBean?.let {
                    DataCenter.sharedInstance().requestData(
                        it.id, -1, 0, DoubleItRedEnvelopeViewClickDoubleViewClosure2x1x1(this, location)
                    )
                }
            }
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                onGoCallback?.invoke(redPocketBean)
                startWatchVideo()
            }
            onRedPocketShown?.invoke(redPocketBean)
            doubleItRedEnvelopeViewDialog.show()
        } else {
            alpha = 1f
            // Removing the pending hide first means a repeated tap restarts the three-second
            // window. Cancelling the fade lets it restart from alpha 0.
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatingViews.add(tvNoFullTip)
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = View.VISIBLE
            tvNoFullTip.animate().setDuration(300).alpha(1f).start()
            animatingViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = View.VISIBLE
            tvNoFullTipArrow.animate().setDuration(300).alpha(1f).start()
            noFullTipHandler.postDelayed({ hideTips() }, 3000)
        }
    }

    @SensorsDataInstrumented
    private fun onCircleClick(view: View) {
        clickDoubleView()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Fades both tip views to 0 but leaves them visible, and dims the badge back to 0.6.
     */
    private fun hideTips() {
        tvNoFullTip.animate().setDuration(300).alpha(0f).start()
        tvNoFullTipArrow.animate().setDuration(300).alpha(0f).start()
        alpha = 0.6f
    }

    fun getDismissRunnable() = dismissRunnable

    fun setOnStringCallback(c: ((String?) -> Unit)?) {
        onStringCallback = c
    }

    fun setOnGiveUpCallback(c: ((ProgressRedpackBean?) -> Unit)?) {
        onGiveUpCallback = c
    }

    fun setOnGoCallback(c: ((ProgressRedpackBean?) -> Unit)?) {
        onGoCallback = c
    }


    fun getOnStringCallback() = onStringCallback
    fun getOnVideoRequest() = onVideoRequest
    fun getOnGiveUpCallback() = onGiveUpCallback
    fun getOnGoCallback() = onGoCallback
    fun getOnRedPocketShown() = onRedPocketShown
    fun getHideRunnable() = hideRunnable
    fun getGoRunnable() = goRunnable
    fun getCloseRunnable() = closeRunnable
    fun getOnFullTipCallback() = onFullTipCallback

    fun setOnVideoRequest(r: (((String?) -> Unit) -> Unit)?) {
        onVideoRequest = r
    }

    fun setOnRedPocketShown(cb: ((ProgressRedpackBean?) -> Unit)?) {
        onRedPocketShown = cb
    }

    /**
     * Cancels property animations, animator sets, flying envelopes, the sweep and handler posts.
     * It then drops every callback except onVideoRequest, so callers must register them again. The
     * bean and progress counters are kept.
     */
    fun reset() {
        animatingViews.forEach { it.animate()?.cancel() }
        animatingViews.clear()

        // 取消动画
        tipAnimatorSet?.cancel()
        redPocketAnimator?.cancel()
        flAni.removeAllViews()
        doubleItRedEnvelopeCirqueView.cancelAnimation()

        // 清除Handler回调
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)

        onRedPocketShown = null
        onFullTipCallback = null
        onGiveUpCallback = null
        onGoCallback = null
        goRunnable = null
        hideRunnable = null
        closeRunnable = null
        dismissRunnable = null
        onStringCallback = null
    }

}
