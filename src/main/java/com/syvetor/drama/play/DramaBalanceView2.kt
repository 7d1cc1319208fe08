/*
 * A top bar that shows the user's balance, ticket count and avatar, with withdraw and login
 * actions. It animates reward gains: icons fly from start bounds to the balance and ticket icons,
 * the counters pulse, and "+N" tips rise and fade. refresh() loads balance, tickets and user info
 * from the data centers and attaches the click listeners. show() sets up or skips the withdraw
 * guide, chooses the fly bounds and hands off to bindBalanceData(). Count animators are tracked
 * per view, so a newer animation on the same view cancels the older one, and all of them are
 * cancelled when the view detaches.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.DimenUtil
import unnamed.AmountFormatter
import unnamed.ViewBoundsHelper
import com.bumptech.glide.Glide
import unnamed.EnvironmentChecker
import unnamed.DramaHolder
import unnamed.StringDecoder
import unnamed.DramaTicketInfo
import unnamed.IDramaBalanceView

/**
 * 金额／红包／经验值栏目
 */
class DramaBalanceView2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), IDramaBalanceView {

    // 票根信息
    private val llTicketNum by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num)!! }

    // 经验值小图标
    private val ivTicketNum by lazy { findViewById<ImageView>(R.id.iv_ticket_num)!! }

    // 经验值数量
    private val tvTicketNum by lazy { findViewById<TextView>(R.id.tv_ticket_num)!! }

    // 金额数量信息
    private val llBalanceNum by lazy { findViewById<ViewGroup>(R.id.ll_balance_num)!! }

    // 金额数量信息-添加信息
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip)!! }

    // 经验值添加提示
    private val llExpAddTip by lazy { findViewById<View>(R.id.ll_exp_add_tip)!! }
    /**
     * Given the experience drawable in bindBalanceData, next to the "+addExp" text in tvExpAdd.
     */
    private val ivExpAdd by lazy { findViewById<ImageView>(R.id.iv_exp_add)!! }
    private val tvExpAdd by lazy { findViewById<TextView>(R.id.tv_exp_add)!! }
    /**
     * Unit text in the balance gain tip, set in init and again in bindBalanceData.
     */
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit)!! }

    // 金额／红包添加提示
    private val ivBalanceAdd by lazy { findViewById<ImageView>(R.id.iv_balance_add)!! }

    // 金额／红包数量图片
    private val ivBalanceNum by lazy { findViewById<ImageView>(R.id.iv_balance_num)!! }

    // 金额／红包数量
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num)!! }

    // 金额／红包数量单位
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit)!! }
    /**
     * Shows "+" followed by the added balance, in a color parsed in bindBalanceData.
     */
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add)!! }

    // 用户头像
    private val userHeadIv by lazy { findViewById<ImageView>(R.id.user_head_iv)!! }

    // 提现按钮
    private val withdrawals by lazy { findViewById<TextView>(R.id.withdrawals)!! }

    /**
     * These views form the next-withdraw hint; the middle row is rebuilt from digit images on each
     * showWithdrawHint call.
     */
    private val tvTicketTitle by lazy { findViewById<TextView>(R.id.tv_ticket_title)!! }
    private val tvNextWithdrawHintLeft by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_left)!! }
    private val tvNextWithdrawHintRight by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_right)!! }
    private val rlNextWithdrawHint by lazy { findViewById<ViewGroup>(R.id.rl_next_withdraw_hint)!! }
    private val llNextWithdrawHintMiddle by lazy { findViewById<LinearLayout>(R.id.ll_next_withdraw_hint_middle)!! }

    // 提现新手引导
    private val guideView2 by lazy { findViewById<GuideView2>(R.id.guide_view2)!! }

    // 新手引导区域
    private val vBalanceNum by lazy { findViewById<View>(R.id.v_balance_num)!! }

    // 手指动画
    private val fingerGuideView by lazy { findViewById<LottieAnimationView>(R.id.finger_guide_view)!! }

    // 默认飞入起点
    private val ivAniLeft by lazy { findViewById<View>(R.id.iv_ani_left)!! }
    /**
     * Its measured bounds are used as the start point when show() falls back to default bounds;
     * ivAniLeft's bounds serve as the balance bounds.
     */
    private val ivAniRight by lazy { findViewById<View>(R.id.iv_ani_right)!! }

    /**
     * Vertical start offset for the rising tips in animateCountChange, filled lazily by its own
     * initializer object.
     */
    private val dp64: Float by lazy(DramaBalanceView2Dp64Closure2)
    /**
     * Digit image sizes for the withdraw hint: a '.' is dp7 wide, other characters are dp14 wide,
     * and all are dp22 tall.
     */
    private val dp7: Int = DimenUtil.dimenPixelSize(R.dimen.gz_dp_7)
    private val dp14: Int = DimenUtil.dimenPixelSize(R.dimen.gz_dp_14)
    private val dp22: Int = DimenUtil.dimenPixelSize(R.dimen.gz_dp_22)
    /**
     * Wraps llBalanceNum with four pixel sizes (8dp, 26dp, 8dp, 26dp) and is attached to
     * guideView2 in showGuide; it is lazy, so it is only built when the guide first runs.
     */
    private val dramaHolder: DramaHolder by lazy {
        DramaHolder(
            llBalanceNum,
            intArrayOf(
                DimenUtil.dimenPixelSize(R.dimen.gz_dp_8),
                DimenUtil.dimenPixelSize(R.dimen.gz_dp_26),
                DimenUtil.dimenPixelSize(R.dimen.gz_dp_8),
                DimenUtil.dimenPixelSize(R.dimen.gz_dp_26)
            )
        )
    }

    /**
     * When false, tapping the withdraw button does nothing except send click tracking.
     */
    private var balanceEnabled: Boolean = true
    /**
     * Written only through setLoggedIn from refresh(); onLoginClick reads it to skip the login
     * flow.
     */
    private var loggedIn: Boolean = false

    // 延迟隐藏下次提现提示
    private var hideHintTask: Runnable? = null

    /**
     * One AnimatorSet per animated view, so a repeated animateCountChange on the same view cancels
     * its earlier run before replacing it. Entries are not removed when an animation ends.
     */
    private val runningAnimators = hashMapOf<View, AnimatorSet>()

    /**
     * The layout must be inflated before any of the lazy findViewById fields are read, because
     * each of them uses !! and would throw on a missing child.
     */
    init {
        inflate(context, R.layout.gz_drama_balance_2, this)

        // The ticket row's visibility depends on the operate mode, which arrives through a
        // callback. INVISIBLE keeps its space in the layout, so the other views do not shift.
        OperateModeUtil.getRealMode().getOperateMode { operateMode ->
            if (operateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
                llTicketNum.visibility = View.INVISIBLE
            } else {
                llTicketNum.visibility = View.VISIBLE
            }
        }

        // Static labels are filled once here; refresh and bindBalanceData set the balance unit
        // again later.
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawals.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTicketTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintLeft.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintRight.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Returns true only while the guide overlay is visible; it does not hide the guide itself.
     */
    override fun onBackPressed(): Boolean {
        return guideView2.visibility == View.VISIBLE
    }

    /**
     * Cancels every tracked count and tip animator so their update listeners stop writing to
     * detached views. The fly animators in startFlyAnimations are not tracked here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for ((_, animatorSet) in runningAnimators) {
            animatorSet.cancel()
        }
    }

    /**
     * Each data load runs in its own callback, so the three views may update in any order. The
     * click listeners are set again on every call, which replaces the earlier ones.
     */
    override fun refresh() {
        DataCenter.getInstance().getBalance { balanceInfo ->
            // 自身账户
            tvBalanceNum.text = balanceInfo.balance.toString()
            tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        DataCenter.getInstance().getTicketNum { ticketId, ticketNum ->
            tvTicketNum.text = ticketNum.toString()
        }
        UserCenter.instance.loadUserInfo(true) {
            it?.apply {
                // A null user info object changes nothing. A null or empty userId counts as logged
                // out and shows the default avatar.
                if (userId.isNullOrEmpty()) {
                    // 未登陆
                    setLoggedIn(false)
                    userHeadIv.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    // 已登陆
                    setLoggedIn(true)
                    // The avatar is loaded as a circle crop into the same ImageView, using that
                    // view's context.
                    Glide.with(userHeadIv.context)
                        .load(headImgUrl)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(userHeadIv)
                }
            }
        }

        userHeadIv.setOnClickListener { onLoginClick(it) }
        withdrawals.setOnClickListener { onBalanceViewClick(it) }
    }

    /**
     * Builds the hint amount as one image per character, then fades the hint in and schedules a
     * fade out. For example, "12.5" adds four images that are dp14, dp14, dp7 and dp14 pixels
     * wide.
     */
    override fun showWithdrawHint() {
        // 设置金额
        DataCenter.getInstance().getWithdrawHint {
            it?.apply {
                // Clears the digits from the previous call so that repeated hints do not append.
                llNextWithdrawHintMiddle.removeAllViews()

                amount.toCharArray().forEach { _char ->
                    val iv = ImageView(context)
                    val width = if (_char == '.') {
                        dp7
                    } else {
                        dp14
                    }
                    iv.layoutParams = LinearLayout.LayoutParams(width, dp22)
                    iv.scaleType = ImageView.ScaleType.FIT_XY
                    iv.setImageResource(_char.digitDrawable())
                    llNextWithdrawHintMiddle.addView(iv)
                }

                // 淡出隐藏提示
                if (hideHintTask == null) {
                    // Created once and reused, so removeCallbacks below can cancel a fade out that
                    // is still pending from an earlier call.
                    hideHintTask = Runnable {
                        rlNextWithdrawHint.animate()
                            .alpha(0f)
                            .setDuration(300)
                            .start()
                    }
                }
                // 先隐藏后显示，停3秒后隐藏
                llNextWithdrawHintMiddle.removeCallbacks(hideHintTask)
                // Every call restarts the 3000 ms timer, so hints shown in quick succession stay
                // visible until 3 seconds after the last one.
                llNextWithdrawHintMiddle.postDelayed(hideHintTask, 3000)

                // A 300 ms fade in; the hide task later runs the matching 300 ms fade to alpha 0.
                rlNextWithdrawHint.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            }
        }
    }

    /**
     * Only stores the flag; it takes effect the next time the withdraw button is clicked.
     */
    override fun setBalanceEnabled(enabled: Boolean) {
        this.balanceEnabled = enabled
    }

    /**
     * Maps a hint character to its drawable. Any character other than a digit falls back to the
     * point image.
     */
    @DrawableRes
    private fun Char.digitDrawable(): Int {
        return when (this) {
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }

    private fun setLoggedIn(_loggedIn: Boolean) {
        loggedIn = _loggedIn
    }

    /**
     * Click tracking runs whether or not balance is enabled and whether or not an Activity is
     * found.
     */
    @SensorsDataInstrumented
    private fun onBalanceViewClick(view: View) {
        if (balanceEnabled) {
            ActivityUtils.getActivityByContext(context)?.also {
                // While the guide is showing, the withdraw page opens with the guide flag set, and
                // hide() then removes the overlay and turns off the balance row's clickability.
                if (guideView2.visibility == View.VISIBLE) {
                    // 显示引导，带上参数
                    DramaRouterPath.jumpToWithDrawShowGuide(it, true)
                    // 移除提示放大效果
                    hide()
                } else {
                    DramaRouterPath.jumpToWithdraw(it)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onLoginClick(view: View) {
        // A logged-in user only produces a tracking event; no login flow starts.
        if (loggedIn) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        val channel = ComponentManager.getInstance().getAppProvider().getAppInfo().getChannel()
        // UserCenter.login is called only when the environment check or the channel comparison
        // fails. The callback object is given this view.
        if (EnvironmentChecker.matchesExpectedName(context) &&
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            UserCenter.instance.login(DramaBalanceView2RefreshClosure4x1(this))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Sets up the guide state first and then binds data. When the guide is on, showGuide runs 300
     * ms later, giving the overlay that was just made visible time to lay out.
     */
    override fun show(
        parentView: ViewGroup?,
        startBounds: IntArray?,
        balanceBounds: IntArray?,
        ticketGuide: DramaTicketInfo
    ) {
        // Guide mode makes llBalanceNum clickable and shows both the guide overlay and the finger
        // animation; hide() undoes these steps.
        if (ticketGuide.showGuide) {
            // 开启教程
            llBalanceNum.isClickable = true
            guideView2.visibility = View.VISIBLE
            fingerGuideView.visibility = View.VISIBLE
            DramaCommonWebView.getFloatWindowLazy().loadUrl("")

            guideView2.postDelayed({
                showGuide()
            }, 300)
        } else {
            // Without the guide, the balance area gets the same background that hide() restores.
            vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView2.visibility = View.GONE
        }

        // Default bounds apply only when both bound arrays are null and the ticket info asks for
        // them. If either array is given, both are passed through unchanged, even if one of them
        // is null.
        val b = if (startBounds == null && balanceBounds == null && ticketGuide.useDefaultBounds) {
            ViewBoundsHelper.getViewBounds(ivAniLeft)
        } else {
            balanceBounds
        }
        val a = if (startBounds == null && balanceBounds == null && ticketGuide.useDefaultBounds) {
            ViewBoundsHelper.getViewBounds(ivAniRight)
        } else {
            startBounds
        }
        // a goes in as the start bounds and b as the balance bounds. With defaults, that makes
        // ivAniRight the ticket fly start and ivAniLeft the red pocket start.
        bindBalanceData(parentView, a, b, ticketGuide)
    }

    /**
     * Updates all texts and icons even when parentView is null. Only the animations need a parent
     * to host the flying images.
     */
    private fun bindBalanceData(
        parentView: ViewGroup?,
        startBounds: IntArray?,
        balanceBounds: IntArray?,
        ticketGuide: DramaTicketInfo
    ) {
        // The target icon positions are measured before any change. A target is set to null when
        // there is no gain, which makes startFlyAnimations skip that fly path.
        var targetTicketNum: IntArray? = ViewBoundsHelper.getViewBounds(ivTicketNum)
        var targetBalanceNum: IntArray? = ViewBoundsHelper.getViewBounds(ivBalanceNum)

        tvBalanceNum.text = ticketGuide.balance.toString()
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.text = "+" + ticketGuide.addBalance
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ivTicketNum.setImageResource(R.drawable.hh_drama_detail_exp)
        ivExpAdd.setImageResource(R.drawable.hh_drama_detail_exp)

        tvExpAdd.text = "+" + ticketGuide.addExp
        tvTicketNum.text = ticketGuide.ticketNum.toString()

        // With no container for the flying images, the view shows only the final values, with no
        // animation.
        if (parentView == null) {
            return
        }

        // 票根数字改变
        if (ticketGuide.addExp > 0) {
            llTicketNum.visibility = View.VISIBLE
            animateCountChange(
                llTicketNum, ivTicketNum, null,
                "", ticketGuide.addExp.toString(), llExpAddTip, ""
            )
        } else {
            targetTicketNum = null
        }

        // 余额／红包数字改变
        if (ticketGuide.addBalanceAmount > 0) {
            // The balance counter starts at balance minus addBalance and counts up toward the
            // final balance. The ticket info's addBalanceAmount decides whether this animation
            // runs at all.
            animateCountChange(
                llBalanceNum, ivBalanceNum, tvBalanceNum,
                AmountFormatter.format(
                    AmountFormatter.subtract(ticketGuide.balance, ticketGuide.addBalance).toDouble()
                ), ticketGuide.addBalance, llBalanceAddTip, ""
            )
        } else {
            targetBalanceNum = null
        }

        // 票根收集动画
        parentView.removeAllViews()
        // Three waves of fly images start at 0, 100 and 200 ms, so each reward looks like a short
        // stream of icons.
        startFlyAnimations(startBounds, balanceBounds, targetTicketNum, parentView, parentView, targetBalanceNum, 0)
        startFlyAnimations(startBounds, balanceBounds, targetTicketNum, parentView, parentView, targetBalanceNum, 100)
        startFlyAnimations(startBounds, balanceBounds, targetTicketNum, parentView, parentView, targetBalanceNum, 200)
    }

    /**
     * Switches the balance background to the guide variant, attaches the holder to the guide
     * overlay, shows it and starts the finger animation.
     */
    fun showGuide() {
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        guideView2.apply {
            attachHolder(dramaHolder)
            show()
        }
        fingerGuideView.playAnimation()
    }

    /**
     * 隐藏贴根动画，保持现样式
     */
    override fun hide() {
        // Reverses everything show() turns on for the guide: it hides the overlay, stops and hides
        // the finger, restores the normal background and makes the balance row unclickable again.
        guideView2.visibility = View.GONE

        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = View.GONE

        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        llBalanceNum.isClickable = false
    }

    /**
     * Bounds arrays are read as [x, y, width, height]: the first two become translations and the
     * last two the image's layout size. The ticket flight is built inside the operate-mode
     * callback, so it may start after the balance flight.
     */
    private fun startFlyAnimations(
        startBounds: IntArray?,
        balanceBounds: IntArray?,
        targetTicketBounds: IntArray?,
        animPool: ViewGroup,
        parent: ViewGroup,
        targetBalanceBounds: IntArray?,
        delay: Long
    ) {
        if (startBounds != null && targetTicketBounds != null) {
            OperateModeUtil.getRealMode().getOperateMode { operateMode ->
                val image = ImageView(animPool.context)
                // The image is sized to the start bounds and placed only through translation, so
                // it relies on the parent having its origin at zero.
                val params = LayoutParams(startBounds[2], startBounds[3])
                image.scaleType = ImageView.ScaleType.FIT_XY
                if (operateMode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || operateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
                    image.setImageResource(R.drawable.hh_drama_detail_exp)
                } else {
                    image.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                parent.addView(image, params)

                // 动画效果
                // 起点
                val startX = startBounds[0].toFloat()
                val startY = startBounds[1].toFloat()
                // 终点
                val targetX = targetTicketBounds[0].toFloat() - (startBounds[2] - targetTicketBounds[2]) / 2f
                val targetY = targetTicketBounds[1].toFloat() - (startBounds[3] - targetTicketBounds[3]) / 2f
                image.apply {
                    translationX = startX
                    translationY = startY
                }
                AnimatorSet().apply {
                    playTogether(
                        ValueAnimator.ofFloat(startX, targetX).apply {
                            // X uses a strong overshoot while Y stays linear, which bends the path
                            // past the target. At the same time the scale goes from 1 to 0, so the
                            // icon shrinks away as it arrives, over 800 ms.
                            interpolator = OvershootInterpolator(20f)
                            duration = 800
                            addUpdateListener { applyImageTranslationX(image, it) }
                        },
                        ValueAnimator.ofFloat(startY, targetY).apply {
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener { applyImageTranslationY(image, it) }
                        },
                        ValueAnimator.ofFloat(1f, .0f).apply {
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener { applyImageScale(image, it) }
                        }
                    )
                    startDelay = delay
                }.start()
            }
        }

        if (balanceBounds != null && targetBalanceBounds != null) {
            val image = ImageView(animPool.context)
            val params = LayoutParams(balanceBounds[2], balanceBounds[3])
            image.scaleType = ImageView.ScaleType.FIT_XY
            // The red pocket flight is built right away, with no mode lookup, and is shorter than
            // the ticket flight: 500 ms, with a milder overshoot of 1.
            image.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            parent.addView(image, params)

            // 动画效果
            // 起点
            val startX = balanceBounds[0].toFloat()
            val startY = balanceBounds[1].toFloat()
            // 终点
            val targetX = targetBalanceBounds[0].toFloat() - (balanceBounds[2] - targetBalanceBounds[2]) / 2f
            val targetY = targetBalanceBounds[1].toFloat() - (balanceBounds[3] - targetBalanceBounds[3]) / 2f
            image.apply {
                translationX = startX
                translationY = startY
            }
            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(startX, targetX).apply {
                        interpolator = OvershootInterpolator(1f)
                        duration = 500
                        addUpdateListener { applyImageTranslationX(image, it) }
                    },
                    ValueAnimator.ofFloat(startY, targetY).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener { applyImageTranslationY(image, it) }
                    },
                    ValueAnimator.ofFloat(1f, .0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener { applyImageScale(image, it) }
                    }
                )
                startDelay = delay
            }.start()
        }
    }

    /**
     * Cancels any earlier animation on the same parent or tip, so rapid rewards restart the effect
     * instead of stacking. The icon pulse and the text count run together.
     */
    private fun animateCountChange(
        parent: View, icon: View, text: TextView?, value0: String, value1: String,
        aniPool: View?, a: String
    ) {
        runningAnimators[parent]?.cancel()
        runningAnimators[parent] = AnimatorSet().apply {
            // 缩放效果
            playTogether(
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    startDelay = 500
                    duration = 100
                    addUpdateListener { applyViewScale(icon, it) }
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    addListener(AnimatorEndTextUpdater(value0, value1, text, a))
                    addUpdateListener { applyAnimatedText(value0, value1, text, a, it) }
                }
            )
        }.also { it.start() }

        if (aniPool != null) {
            // 弹窗动画
            aniPool.apply {
                alpha = 0f
                visibility = View.VISIBLE
                translationY = dp64
            }

            runningAnimators[aniPool]?.cancel()
            runningAnimators[aniPool] = AnimatorSet().apply {
                // 淡入、上移、淡出
                playSequentially(
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { applyAlpha(aniPool, it) }
                    },
                    ValueAnimator.ofFloat(dp64, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        addUpdateListener { applyTranslationY(aniPool, it) }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { applyFadeAlpha(aniPool, it) }
                    }
                )
                startDelay = 400
            }.also { it.start() }
        }
    }

    /**
     * The update helpers cast animatedValue to Float, which only works because every animator here
     * is built with ofFloat.
     */
    private fun applyTranslationY(parent: View, it: ValueAnimator) {
        parent.translationY = it.animatedValue as Float
    }

    private fun applyImageScale(image: ImageView, it: ValueAnimator) {
        image.scaleX = it.animatedValue as Float
        image.scaleY = it.animatedValue as Float
    }

    private fun applyImageTranslationY(image: ImageView, it: ValueAnimator) {
        image.translationY = it.animatedValue as Float
    }

    private fun applyImageTranslationX(image: ImageView, it: ValueAnimator) {
        image.translationX = it.animatedValue as Float
    }

    /**
     * Used for the tip's fade in; applyFadeAlpha has the same body and is used for the fade out.
     */
    private fun applyAlpha(aniPool: View, it: ValueAnimator) {
        aniPool.alpha = it.animatedValue as Float
    }

    private fun applyFadeAlpha(aniPool: View, it: ValueAnimator) {
        aniPool.alpha = it.animatedValue as Float
    }

    private fun applyViewScale(icon: View, it: ValueAnimator) {
        icon.scaleX = it.animatedValue as Float
        icon.scaleY = it.animatedValue as Float
    }

    /**
     * Adds value1 × fraction to value0 and then pads with "0" or truncates to value0's length. For
     * example, "1.20" plus 0.30 × 0.5 gives about 1.35, shown as four characters; a result of
     * "1.2" would be padded to "1.20". An empty value0 leaves the text unchanged.
     */
    private fun applyAnimatedText(
        value0: String, value1: String, text: TextView?,
        a: String, it: ValueAnimator
    ) {
        if (value0.isNotEmpty()) {
            // The fraction is passed to AmountFormatter as a string, so the float's toString
            // output feeds straight into the multiplication.
            val diff = AmountFormatter.multiply(value1, it.animatedValue.toString()).toString()
            var newValue = AmountFormatter.add(value0, diff).toString()
            if (value0.length - newValue.length > 0) {
                for (i in 0 until value0.length - newValue.length) {
                    newValue += "0"
                }
            } else {
                newValue = newValue.substring(0, value0.length)
            }
            text?.text = newValue + a
        }
    }
}
