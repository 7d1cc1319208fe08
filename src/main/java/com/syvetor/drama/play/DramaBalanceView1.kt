/*
 * Shows the reward feedback for a drama player: two counters, each with a floating "+N" tip, plus
 * image copies that fly from caller-given screen positions onto those counters. `show` fills the
 * counters according to the operate mode that `OperateModeUtil` reports, then calls
 * `runRewardAnimation` for each counter whose gain is positive. It also launches the fly-in images
 * into the caller's overlay `flAni`. Every `AnimatorSet` started for a counter row or tip is kept
 * in `runningAnimators` under its view. A repeat `show` cancels the earlier set for that view, and
 * detaching from the window cancels them all.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AmountFormatter
import unnamed.DramaTicketInfo
import unnamed.IDramaBalanceView
import unnamed.BalanceRefreshEvent
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class DramaBalanceView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), IDramaBalanceView {

    /**
     * Lazily computed by `DramaBalanceView1Dp64Closure2`; used as the starting downward offset
     * from which the "+N" tip slides back to 0.
     */
    private val dp64Px by lazy(DramaBalanceView1Dp64Closure2)

    /**
     * One entry per animated view (counter row or tip). A new animation on the same view replaces
     * and cancels the old entry, so at most one set per view runs from here. Entries are never
     * removed, only cancelled in `onDetachedFromWindow`.
     */
    private val runningAnimators = HashMap<View, AnimatorSet>()

    override fun refresh() {
    }

    override fun setBalanceEnabled(enabled: Boolean) {
    }

    override fun hide() {
    }

    /**
     * Never consumes the back press, so the caller always handles it.
     */
    override fun onBackPressed(): Boolean {
        return false
    }
    
    /**
     * Each view lookup is lazy and asserts non-null. It must first be touched after `init` has
     * inflated the layout, and it throws if the layout lacks the id.
     */
    private val llTicketNum by lazy {
        findViewById<ViewGroup>(R.id.ll_ticket_num)!!
    }
    private val ivTicketNum by lazy {
        findViewById<ImageView>(R.id.iv_ticket_num)!!
    }
    private val tvTicketNum by lazy {
        findViewById<TextView>(R.id.tv_ticket_num)!!
    }
    private val tvTicketNumUnit by lazy {
        findViewById<TextView>(R.id.tv_ticket_num_unit)!!
    }
    private val llBalanceNum by lazy {
        findViewById<ViewGroup>(R.id.ll_balance_num)!!
    }
    private val llBalanceAddTip by lazy {
        findViewById<View>(R.id.ll_balance_add_tip)!!
    }
    private val llExpAddTip by lazy {
        findViewById<View>(R.id.ll_exp_add_tip)!!
    }
    private val ivExpAdd by lazy {
        findViewById<ImageView>(R.id.iv_exp_add)!!
    }
    private val tvExpAdd by lazy {
        findViewById<TextView>(R.id.tv_exp_add)!!
    }
    private val tvExpAddUnit by lazy {
        findViewById<TextView>(R.id.tv_exp_add_unit)!!
    }
    private val tvBalanceAddUnit by lazy {
        findViewById<TextView>(R.id.tv_balance_add_unit)!!
    }

    private val ivBalanceAdd by lazy {
        findViewById<ImageView>(R.id.iv_balance_add)!!
    }
    private val ivBalanceNum by lazy {
        findViewById<ImageView>(R.id.iv_balance_num)!!
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)!!
    }
    private val tvBalanceNumUnit by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit)!!
    }
    private val tvBalanceAdd by lazy {
        findViewById<TextView>(R.id.tv_balance_add)!!
    }

    /**
     * Runs the per-counter reward effect, timed from start: `tipRoot` fades in over 0–150 ms, the
     * number rolls over 0–200 ms and the icon pulses from 500 ms. `tipRoot` then fades out over
     * 1800–1950 ms. When `tvAddTip` is given, it also runs a separate tip slide that starts at 400
     * ms and ends at 1600 ms. `fromNum` is the value shown before the reward and `numAdd` is the
     * gain, both as strings for `AmountFormatter`.
     */
    private fun runRewardAnimation(
        tipRoot: View,
        ivTipRoot: View,
        tvNum: TextView,
        fromNum: String,
        numAdd: String,
        tvAddTip: View?, unit: String
    ) {
        // Cancels any set still running on this row so two rolls never write the same `TextView`
        // at once.
        val oldAnimatorSet = runningAnimators[tipRoot]
        if (oldAnimatorSet != null) {
            oldAnimatorSet.cancel()
        }
        val animatorSet = AnimatorSet()
        // Made visible before the fade-in, because its alpha is driven from 0 by the first update.
        tipRoot.visibility  = View.VISIBLE
        val animator = ValueAnimator.ofFloat(0F, 1F)
        animator.interpolator = LinearInterpolator()
        animator.duration = 150
        animator.addUpdateListener {
            tipRoot.alpha = it.animatedValue as Float
        }
        // Scales the icon 1 → 1.2 → 1 over 100 ms, and `repeatCount` 1 plays it twice. After the
        // 500 ms delay the pulse therefore ends near 700 ms.
        val pulseAnimator = ValueAnimator.ofFloat(1f, 1.2F, 1f)
        pulseAnimator.interpolator = LinearInterpolator()
        pulseAnimator.repeatCount = 1
        pulseAnimator.startDelay = 500
        pulseAnimator.duration = 100
        pulseAnimator.addUpdateListener {
            ivTipRoot.scaleX = it.animatedValue as Float
            ivTipRoot.scaleY = it.animatedValue as Float
        }

        // Each frame adds `numAdd` times the current fraction (0..1) to `fromNum`, so the text
        // moves from the start value toward start plus gain over 200 ms.
        val animatorNum = ValueAnimator.ofFloat(0F, 1F)
        animatorNum.interpolator = LinearInterpolator()
        animatorNum.duration = 200
        // The listener gets the same start, gain, view and unit as the update lambda, so whatever
        // it sets at start or end uses matching values.
        animatorNum.addListener(TextSwapListener(fromNum, numAdd, tvNum, unit))
        animatorNum.addUpdateListener {
            var numText = AmountFormatter.add(
                fromNum,
                AmountFormatter.multiply(numAdd, it.animatedValue.toString()).toString()
            ).toString()
            // Pad with zeros or trim so the rolling number keeps the width of the start value
            val padCount = fromNum.length - numText.length
            // Shorter text gets zeros appended to its end; for example, `fromNum` "120" with
            // `numText` "13" gives `padCount` 1 and "130".
            if (padCount > 0) {
                repeat(padCount) {
                    numText += "0"
                }
            } else {
                // Longer or equal text is cut to the start width; for example, `fromNum` "120"
                // with `numText` "135.5" shows "135".
                numText = numText.substring(0, fromNum.length)
            }
            tvNum.text = numText + unit
        }

        // The 1800 ms delay holds the row fully visible until its 150 ms fade-out.
        val hideAnimator = ValueAnimator.ofFloat(1F, 0F)
        hideAnimator.interpolator = LinearInterpolator()
        hideAnimator.startDelay = 1800
        hideAnimator.duration = 150
        hideAnimator.addUpdateListener {
            tipRoot.alpha = it.animatedValue as Float
        }

        // All four animators run in parallel inside one set, and their separate delays create the
        // timeline above. Cancelling the set stops every part.
        animatorSet.playTogether(
            animator,
            pulseAnimator,
            animatorNum,
            hideAnimator
        )
        // Recorded before start, so a later call, or detach, can cancel this set.
        runningAnimators[tipRoot] =animatorSet
        animatorSet.start()
        // The tip is reset to invisible and shifted down by `dp64Px` before its set starts, so a
        // replayed tip always begins from the same state.
        tvAddTip?.run {
            alpha = 0F
            visibility = View.VISIBLE
            translationY = dp64Px
            // 如果已存在对应的动画，先取消
            runningAnimators[tvAddTip]?.cancel()
            val newAnimatorSet = AnimatorSet()

            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.interpolator = LinearInterpolator()
            animator.duration = 100
            animator.addUpdateListener {
                tvAddTip.alpha = it.animatedValue as Float
            }
            val translateAnim = ValueAnimator.ofFloat(dp64Px, 0f)
            translateAnim.interpolator = LinearInterpolator()
            translateAnim.duration = 1000
            translateAnim.addUpdateListener {
                tvAddTip.translationY = it.animatedValue as Float
            }
            val hideAnim = ValueAnimator.ofFloat(1f, 0f)
            hideAnim.interpolator = LinearInterpolator()
            hideAnim.duration = 100
            hideAnim.addUpdateListener {
                tvAddTip.alpha = it.animatedValue as Float
            }
            newAnimatorSet.playSequentially(
                animator,
                translateAnim,
                hideAnim
            )
            // The tip's three steps run one after another after a 400 ms delay: fade in 100 ms,
            // slide up 1000 ms, fade out 100 ms.
            newAnimatorSet.startDelay = 400
            // 记录当前动画
            runningAnimators[tvAddTip] = newAnimatorSet
            newAnimatorSet.start()
        }
    }


    /**
     * Asks for a balance refresh if the ticket info requests one, then fills both counters once
     * the operate mode callback fires. Target bounds for the fly-in images are read inside that
     * callback. A target whose gain is zero or negative gets null bounds, which suppresses its
     * flyer.
     */
    override fun show(
        flAni: ViewGroup?,
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?,
        ticketInfo: DramaTicketInfo
    ) {
        if (ticketInfo.refreshBalance) {
            EventBus.getDefault().post(BalanceRefreshEvent())
        }
        // Every view update below runs inside this callback, whenever `OperateModeUtil` delivers
        // the mode.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            var movieTicketBounds: IntArray? = null
            var balanceBounds: IntArray? = null
            // In these two modes the rows swap roles. The ticket row shows the red pocket with
            // `ticketNum` and the `balanceText` gain, while the balance row shows the exp icon and
            // ticket counts. The flyer targets swap with them.
            if (operateMode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || operateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
                balanceBounds = ViewBoundsHelper.getViewBounds(ivTicketNum)
                movieTicketBounds = ViewBoundsHelper.getViewBounds(ivBalanceNum)
                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                tvTicketNum.text = ticketInfo.ticketNum.toString()
                tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvExpAdd.text = "+${ticketInfo.balanceText}"
                tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
                tvBalanceAdd.text = "+${ticketInfo.ticketAdd}"
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                // Starts from the pre-reward total (`ticketTotal` − `ticketAdd`), so the roll ends
                // on `ticketTotal`; for example, 50 − 5 starts at 45 and rolls toward 50.
                tvBalanceNum.text = (ticketInfo.ticketTotal - ticketInfo.ticketAdd).toString()
                tvBalanceNumUnit.text = ""
                tvBalanceAddUnit.text = ""
                // The roll runs only for a positive gain. Otherwise the matching target bounds are
                // cleared so no image flies to an unchanged counter.
                if (ticketInfo.ticketAdd > 0) {
                    runRewardAnimation(
                        llBalanceNum,
                        ivBalanceNum,
                        tvBalanceNum,
                        (ticketInfo.ticketTotal - ticketInfo.ticketAdd).toString(),
                        ticketInfo.ticketAdd.toString(),
                        llBalanceAddTip,""
                    )
                } else {
                    // `movieTicketBounds` points at `ivBalanceNum` in this mode, which is the row
                    // that `ticketAdd` feeds.
                    movieTicketBounds = null
                }
                // `balanceAmount` decides whether to run, but the roll itself uses `balanceText`.
                // Its start value is `ticketNum` minus `balanceText`, formatted by
                // `AmountFormatter`.
                if (ticketInfo.balanceAmount > 0) {
                    runRewardAnimation(
                        llTicketNum,
                        ivTicketNum,
                        tvTicketNum,
                        AmountFormatter.format(AmountFormatter.subtract(ticketInfo.ticketNum,ticketInfo.balanceText).toDouble()),
                        ticketInfo.balanceText,
                        llExpAddTip,""
                    )
                } else {
                    balanceBounds = null
                }

            } else {
                // In every other mode, the ticket row shows movie tickets with the
                // `expTotal`/`expAdd` counts and the balance row shows the red pocket with the
                // balance gain.
                movieTicketBounds = ViewBoundsHelper.getViewBounds(ivTicketNum)
                balanceBounds = ViewBoundsHelper.getViewBounds(ivBalanceNum)
                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)

                tvExpAdd.text = "+${ticketInfo.expAdd}"
                // `tvExpAddUnit` is made visible only on this branch.
                tvExpAddUnit.visibility = View.VISIBLE;
                tvTicketNum.text = (ticketInfo.expTotal - ticketInfo.expAdd).toString()
                tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvBalanceNum.text = ticketInfo.ticketNum.toString()
                tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvBalanceAdd.text = "+${ticketInfo.balanceText}"
                tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                // Starts from `expTotal` − `expAdd`, so the roll ends on `expTotal`.
                if (ticketInfo.expAdd > 0) {
                    runRewardAnimation(
                        llTicketNum,
                        ivTicketNum,
                        tvTicketNum,
                        (ticketInfo.expTotal - ticketInfo.expAdd).toString(),
                        ticketInfo.expAdd.toString(),
                        llExpAddTip,""
                    )
                } else {
                    movieTicketBounds = null
                }
                if (ticketInfo.balanceAmount > 0) {
                    runRewardAnimation(
                        llBalanceNum,
                        ivBalanceNum,
                        tvBalanceNum,
                        AmountFormatter.format(
                            AmountFormatter.subtract(
                                ticketInfo.ticketNum,
                                ticketInfo.balanceText
                            ).toDouble()
                        ),
                        ticketInfo.balanceText,
                        llBalanceAddTip,""
                    )
                } else {
                    balanceBounds = null
                }

            }
            // Fly-in images are drawn only when the caller supplies an overlay. Each source array
            // is read with indices 0 and 1 as the start translation and 2 and 3 as the image width
            // and height.
            if (flAni != null) {
                val location_book = ivMoveTickectLocation
                val location_tw = ivRedPocketLocation
                // Adds up to two new images to `tipRoot`, a ticket/exp flyer and a red-pocket
                // flyer, each gated on its source location and target bounds being non-null. Both
                // start after `offset` ms.
                fun startIvMoveTickectBalanceAni(tipRoot: ViewGroup ,offset: Long) {
                    run {
                        // Checked here before the nested mode callback, but the lambda captures
                        // the `var`, so it is dereferenced again with `!!` inside.
                        if (location_book != null && movieTicketBounds!=null) {
                            // Queries the mode again just to choose the flyer image, matching the
                            // icon the counter shows in that mode.
                            OperateModeUtil.getInstance().getOperateMode { operateMode ->
                                val ivMoveTickect = ImageView(tipRoot.context)
                                val flpMoveTickect =
                                    LayoutParams(
                                        location_book[2],
                                        location_book[3]
                                    )
                                ivMoveTickect.scaleType = ImageView.ScaleType.FIT_XY
                                if (operateMode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || operateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
                                    ivMoveTickect.setImageResource(R.drawable.hh_drama_detail_exp)
                                } else {
                                    ivMoveTickect.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                                }
                                tipRoot.addView(ivMoveTickect, flpMoveTickect)
                                // The end point centres the flyer over the target. For a target at
                                // x 300 that is 40 wide, a 60 wide flyer ends at 300 − (60 − 40) /
                                // 2 = 290.
                                val startX: Float = location_book[0].toFloat()
                                val endX: Float =
                                    movieTicketBounds!![0] - (location_book[2] - movieTicketBounds!![2]) / 2F
                                val startY: Float = location_book[1].toFloat()
                                val endY: Float =
                                    movieTicketBounds!![1] - (location_book[3] - movieTicketBounds!![3]) / 2F
                                ivMoveTickect.translationX = startX
                                ivMoveTickect.translationY = startY
                                val bookAniSet = AnimatorSet()
                                val translationXAni = ValueAnimator.ofFloat(startX,endX)
                                translationXAni.interpolator = OvershootInterpolator()
                                translationXAni.duration = 800
                                translationXAni.addUpdateListener {
                                    ivMoveTickect.translationX = it.animatedValue as Float
                                }
                                val translationYAni = ValueAnimator.ofFloat(startY,endY)
                                translationYAni.interpolator = LinearInterpolator()
                                translationYAni.duration = 800
                                translationYAni.addUpdateListener {
                                    ivMoveTickect.translationY = it.animatedValue as Float
                                }
                                // Despite the animator's name, this shrinks the image's scale from
                                // 1 to 0 over the flight, so the flyer vanishes as it arrives.
                                val alphaAni = ValueAnimator.ofFloat(1F,0F)
                                alphaAni.interpolator = LinearInterpolator()
                                alphaAni.duration = 800
                                alphaAni.addUpdateListener {
                                    ivMoveTickect.scaleX = it.animatedValue as Float
                                    ivMoveTickect.scaleY = it.animatedValue as Float
                                }
                                bookAniSet.playTogether(translationXAni, translationYAni, alphaAni)
                                bookAniSet.startDelay = offset
                                bookAniSet.start()
                            }
                        }
                        // The red-pocket flyer follows the same centring math as the other flyer
                        // but flies in 500 ms instead of 800.
                        if (location_tw != null && balanceBounds != null) {
                            val ivMoveTickectRed = ImageView(tipRoot.context)
                            val flpMoveTickectRed =
                                LayoutParams(
                                    location_tw[2],
                                    location_tw[3]
                                )
                            ivMoveTickectRed.scaleType = ImageView.ScaleType.FIT_XY
                            ivMoveTickectRed.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                            tipRoot.addView(ivMoveTickectRed, flpMoveTickectRed)
                            val startX: Float = location_tw[0].toFloat()
                            val endX: Float =
                                balanceBounds!![0] - (location_tw[2] - balanceBounds!![2]) / 2F
                            val startY: Float = location_tw[1].toFloat()
                            val endY: Float =
                                balanceBounds!![1] - (location_tw[3] - balanceBounds!![3]) / 2F
                            ivMoveTickectRed.translationX = startX
                            ivMoveTickectRed.translationY = startY
                            val bookAniSet = AnimatorSet()
                            val translationXAni = ValueAnimator.ofFloat(startX,endX)
                            translationXAni.interpolator = OvershootInterpolator()
                            translationXAni.duration = 500
                            translationXAni.addUpdateListener {
                                ivMoveTickectRed.translationX = it.animatedValue as Float
                            }
                            val translationYAni = ValueAnimator.ofFloat(startY,endY)
                            translationYAni.interpolator = LinearInterpolator()
                            translationYAni.duration = 500
                            translationYAni.addUpdateListener {
                                ivMoveTickectRed.translationY = it.animatedValue as Float
                            }
                            val alphaAni = ValueAnimator.ofFloat(1F,0F)
                            alphaAni.interpolator = LinearInterpolator()
                            alphaAni.duration = 500
                            alphaAni.addUpdateListener {
                                ivMoveTickectRed.scaleX = it.animatedValue as Float
                                ivMoveTickectRed.scaleY = it.animatedValue as Float
                            }
                            bookAniSet.playTogether(translationXAni, translationYAni, alphaAni)
                            bookAniSet.startDelay = offset
                            bookAniSet.start()
                        }
                    }
                }
                // Clears flyers left by earlier calls. The flyers are never removed after they
                // finish, so this is the only cleanup.
                flAni.removeAllViews()
                // Three calls stagger identical copies at 0, 100 and 200 ms, which gives each
                // flight a trail of three images.
                startIvMoveTickectBalanceAni(flAni, 0)
                startIvMoveTickectBalanceAni(flAni,100)
                startIvMoveTickectBalanceAni(flAni,200)
            }
        }
    }
    /**
     * Cancels every recorded counter and tip set. Flyers in `flAni` are not in the map, so they
     * are not cancelled here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 退出时取消所有动画
        runningAnimators.forEach { it.value.cancel() }
    }
    /**
     * Placed after every property initializer, so `runningAnimators` exists and the inflate
     * happens before any lazy view lookup is touched.
     */
    init {
        // Inflates the layout into this `FrameLayout`; the unit texts below resolve their lazy
        // views only afterwards.
        View.inflate(context, R.layout.gz_drama_balance_1, this)
        tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
