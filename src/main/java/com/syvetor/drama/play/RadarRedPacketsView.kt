/*
 * Runs the radar red-envelope widget: it shows a current/max counter, drives the radar ring view,
 * and plays the animations that fly a red packet to the centre and coins to the balance icon. The
 * view appears only after setRedPacketInfo receives info with status 0 and an item. On that first
 * call it also wires itself into the RadarRedPacketsCenter singleton, whose scan callback starts a
 * fanli request through DataCenter. Pausing and resuming the radar is paired with a
 * BalanceAnimEvent on EventBus. release() must be called to cancel every animation, stop the
 * center and drop the callbacks that outside code supplies.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import unnamed.AmountFormatter
import unnamed.BalanceAnimEvent
import unnamed.DimenUtil
import unnamed.RadarRedPacketInfo
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import unnamed.UserData
import unnamed.ViewBoundsHelper
import java.util.LinkedHashSet

/**
 * 雷达红包View
 */
class RadarRedPacketsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    FrameLayout(context,attrs) {
    /**
     * Every child lookup is lazy and force-unwrapped, so no child may be touched before the layout
     * is inflated in init; a missing id throws on first access.
     */
    internal val cirqueView : RadarRedPacketsCirqueView by lazy {
        findViewById<RadarRedPacketsCirqueView>(R.id.double_it_red_envelope_cirque_view)!!
    }
    private val radarEnvelopeImage: ImageView by lazy { findViewById<ImageView>(R.id.iv_radar_red_envelope_cirque_view)!! }
    internal val circleText: TextView by lazy { findViewById<TextView>(R.id.tv_circle)!! }
    internal val balanceNumText: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num)!! }
    private val balanceAddText: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add)!! }
    private val balanceNumLayout: View by lazy { findViewById<View>(R.id.ll_balance_num)!! }
    private val balanceAddTipLayout: View by lazy { findViewById<View>(R.id.ll_balance_add_tip)!! }
    internal val aniContainer: ViewGroup by lazy { findViewById<ViewGroup>(R.id.fl_ani)!! }
    private val balanceNumIcon: View by lazy { findViewById<View>(R.id.iv_balance_num)!! }
    internal val redPocketImage: ImageView by lazy { findViewById<ImageView>(R.id.iv_red_pocket)!! }
    internal val fullTipView: View by lazy { findViewById<View>(R.id.iv_full_tip)!! }
    internal val fullTipText: TextView by lazy { findViewById<TextView>(R.id.tv_full_tip)!! }
    private val centerAniView: View by lazy { findViewById<View>(R.id.iv_radar_red_pocket_center_ani)!!  }
    private val balanceNumUnitText: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num_unit)!! }
    private val balanceUnitText:TextView by lazy { findViewById<TextView>(R.id.tv_balance_unit)!! }
    /**
     * The big packet, light and Lottie views are created fresh by each startRadarRedPacketAni run
     * and kept here so the next run can remove them and the animator listeners can reach the
     * current ones.
     */
    internal var bigRedPacketImage: ImageView? = null
    internal var lightImage: ImageView? = null
    internal var lottieView: LottieAnimationView? = null
    /**
     * Views whose ViewPropertyAnimator release() cancels; being a set, a view added on every
     * full-count transition is still held only once.
     */
    internal val animatingViews = LinkedHashSet<View>()
    /**
     * Starting translationY for the "+amount" tip, which then slides up to 0.
     */
    private val dpBigSize = DimenUtil.dimenSize(R.dimen.gz_dp_64)
    private val noFullTipHandler: Handler by lazy(RadarRedPacketsViewNoFullTipHandlerClosure2)
    private val llBalanceNumHandler: Handler by lazy(RadarRedPacketsViewLlBalanceNumHandlerClosure2)
    /**
     * The dialogs are built lazily with this view's context, so a dialog that is never needed is
     * never created.
     */
    internal val doubleItDialog: DoubleItRedEnvelopeView2Dialog by lazy(RadarRedPacketsViewDoubleItRedEnvelopeViewDialogClosure2(context))
    internal val bigViewDialog: RadarRedPacketsBigViewDialog by lazy(RadarRedPacketsViewRadarRedPacketsBigViewDialogClosure2(context))
    internal val fanliSuccessDialog: FanliSuccessRedEnvelopeViewDialog by lazy(RadarRedPacketsViewFanliSuccessRedEnvelopeViewDialogClosure2(context))
    /**
     * Running animator sets are kept so that a new run or release() can cancel the previous one
     * before it overlaps.
     */
    private var balanceTipAnimatorSet : AnimatorSet ? = null
    internal var pocketAnimatorSet : AnimatorSet ? = null
    private var tipFadeAnimatorSet : AnimatorSet ? = null
    internal var redPacketAnimatorSet : AnimatorSet ? = null
    /**
     * Used as both width and height of the square light image centred in aniContainer.
     */
    private val cirqueSize = DimenUtil.dimenPixelSize(R.dimen.gz_dp_638)

    /**
     * 红包信息
     */
    private var redPacketInfo: RadarRedPacketInfo? = null
    /**
     * Opened count against total; setRedPacketInfo clamps it into 0..maxCount, the ring callback
     * raises it and decreaseCount lowers it.
     */
    internal var currentCount: Int = 0
    internal var maxCount: Int = 0

    var onWatchVideoCallback: (() -> Unit)? = null
    var onAwardCallback: (() -> Unit) ?= null
    var onAllOpenedCallback: (() -> Unit)? = null
    var onGoCallback: (() -> Unit)? = null

    var onNumberChangedListener: ((String)->Unit)? = null
    var onValidCacheListener: ((ValidCache)->Unit)? = null
    /**
     * Receives a consumer that takes a String result; showBalanceNum passes a closure as that
     * consumer.
     */
    var onRequestListener: ((((String)-> Unit)-> Unit))? =null

    var onAddBalanceListener: ((String) -> Unit)? = null
    var onAwardTextListener: ((String) -> Unit)? = null
    var onBalanceResultListener: ((String, Boolean) -> Unit)? = null
    var onFanliResultListener: ((String, Boolean) -> Unit)? = null
    var onRedPacketOpenListener: ((String, Boolean) -> Unit)? = null
    /**
     * Invoked with currentCount and a callback that receives the award number, or null when there
     * is no award.
     */
    var onStartWatchListener: ((Int, (String?) -> Unit) -> Unit)? = null
    var onPlayResultListener: ((String, String, Boolean) -> Unit)? = null
    var onDoubleItResultListener: ((String, String, Boolean) -> Unit)? = null
    var onTextUpdateListener: ((String?) -> Unit)? = null
    var onWatchTaskListener: ((String, String, Boolean) -> Unit)? = null
    //外部传进来获取点击方法
    var fanliClickHandler: (((UserData?)-> Unit)-> Unit) ?= null

    /**
     * Set first in release() so a scan callback arriving afterwards does nothing.
     */
    internal var destroyed = false
    /**
     * Guards the one-time setup of the center callbacks and the delayed center start.
     */
    private var listenersRegistered = false

    /**
     * Inflation must come before the click listeners and texts below, because those go through the
     * lazy lookups.
     */
    init {
        View.inflate(getContext(), R.layout.gz_drama_view_doubleit_red_envelope2, this)
        // Stays invisible until setRedPacketInfo accepts valid info.
        visibility = View.INVISIBLE

        // The full tip and the radar envelope image both route to clickFanliView.
        fullTipView.setOnClickListener(::onEnvelopeClick)
        radarEnvelopeImage.setOnClickListener(::onOpenButtonClick)
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 暂停雷达动画
     */
    fun pauseCirque() {
        cirqueView.pause()
    }

    /**
     * 恢复雷达动画
     */
    fun resumeCirque() {
        cirqueView.resume()
    }

    /**
     * The destroyed flag is raised before anything is torn down, so a scan callback already in
     * flight sees it. After release() the container is empty and the ring and center are stopped,
     * so the view needs a new setRedPacketInfo path and fresh callbacks to work again.
     */
    fun release() {
        destroyed = true
        for (view in animatingViews) {
            view.animate()?.cancel()
        }
        animatingViews.clear()
        tipFadeAnimatorSet?.cancel()
        balanceTipAnimatorSet?.cancel()
        aniContainer.removeAllViews()
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        cirqueView.destory()
        RadarRedPacketsCenter.getInstance().stop()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        onStartWatchListener = null
        onAllOpenedCallback = null
        fanliClickHandler = null
        onRequestListener = null
        onNumberChangedListener = null
        onAddBalanceListener = null
        onAwardTextListener = null
        onAwardCallback = null
        onWatchVideoCallback = null
        onGoCallback = null
        pocketAnimatorSet?.cancel()
        redPacketAnimatorSet?.cancel()
    }

    /**
     * The info is stored even when it is null or its status is not 0, so showBalanceNum and
     * startWatchBigVideo can see it. The view is only shown and started when the status is 0 and
     * an item is present.
     */
    @SuppressLint("")
    fun setRedPacketInfo(redPacketInfo: RadarRedPacketInfo?) {
        this.redPacketInfo = redPacketInfo
        redPacketInfo ?: return
        if (redPacketInfo.status != 0) {
            return
        }

        val item: RadarRedPacketInfo.RadarRedPacketItem = redPacketInfo.item ?:return

        visibility = View.VISIBLE
        maxCount = item.totalCount
        currentCount = item.currentCount

        // Clamp example: with total 5, a current of 7 becomes 5 and shows the full tip; a current
        // of -1 becomes 0.
        if (currentCount < 0) currentCount = 0

        if (currentCount > maxCount) currentCount = maxCount
        circleText.text = "$currentCount/$maxCount"
        circleText.visibility = View.VISIBLE
        // At full count the tip is shown at full opacity and the counter is hidden; otherwise the
        // tip is hidden and the whole view dims to 0.6 alpha after 15 s.
        if (currentCount >= maxCount) {
            fullTipView.alpha = 1f
            fullTipText.alpha = 1f
            fullTipView.visibility = View.VISIBLE
            fullTipText.visibility = View.VISIBLE
            circleText.visibility = View.INVISIBLE
        } else {
            fullTipView.alpha = 0f
            fullTipText.alpha = 0f
            fullTipView.visibility = View.INVISIBLE
            fullTipText.visibility = View.INVISIBLE
            this.alpha = 1f
            ThreadUtils3.postDelayed({ this.alpha = 0.6f }, 15000L)
        }
        // The second argument is the number of remaining opens minus one; for example, total 5 and
        // current 2 give 2. Each time the ring invokes the lambda, the count rises by one, but
        // never past maxCount.
        cirqueView.start(item.awardList, maxCount - currentCount - 1) {
            if (currentCount < maxCount) {
                currentCount = currentCount + 1
                showBalanceNum(item)
                circleText.visibility = View.VISIBLE
                // 次数已满：显示满额提示
                if (currentCount == maxCount) {
                    this.alpha = 1f
                    ThreadUtils3.postDelayed({ this.alpha = 0.6f }, 15000L)
                    circleText.visibility = View.INVISIBLE
                    fullTipView.alpha = 0f
                    fullTipText.alpha = 0f
                    fullTipView.visibility = View.VISIBLE
                    fullTipText.visibility = View.VISIBLE
                    animatingViews.add(fullTipView)
                    fullTipView.animate().setDuration(300L).alpha(1f).start()
                    fullTipText.animate().setDuration(300L).alpha(1f).start()
                }
            }
        }
        if (!listenersRegistered) {
            val center = RadarRedPacketsCenter.getInstance()
            // The pocket icon switches between the normal and the big drawable depending on
            // whether the center reports any red packets.
            center.onRedPacketsChanged = {
                if (it.isEmpty()) {
                    redPocketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                } else {
                    redPocketImage.setImageResource(
                        R.drawable.hh_drama_detail_big_red_pocket
                    )
                }
            }
            // The listener value is copied at registration, so onValidCacheListener must be set
            // before the first accepted setRedPacketInfo for the center to see it.
            center.onCacheSelected = onValidCacheListener
            // For each scan hit the radar is paused, pause is announced, and a fanli request is
            // sent for the cache amount multiplied by a decoded factor. The closure handles the
            // result with isStartNew, the cache and the center's callback.
            center.scanCallback = { isStartNew:Boolean, validCache: ValidCache,callback ->
                    if (!destroyed) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        cirqueView.pause()
                        EventBus.getDefault().post(BalanceAnimEvent(0))
                        DataCenter.getInstance().requestFanli(
                            AmountFormatter.multiply(
                                validCache.amount.toString(),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ).toString(),
                            RadarRedPacketsViewStartClosure1x1x4x1(this, isStartNew, validCache, callback)
                        )
                    }
            }
            // The center starts scanning one second after its callbacks are wired.
            ThreadUtils3.postDelayed({
                RadarRedPacketsCenter.getInstance().start()
            }, 1000)
            listenersRegistered = true
        }
    }

    /**
     * 开始看视频
     */
    internal fun startWatchVideo() {
        // A null award resumes the radar. Otherwise the success dialog gets the award and its
        // close/go closures, onAwardCallback runs, and the radar is paused while the dialog shows.
        onStartWatchListener?.invoke(currentCount) { awardNumber ->
            if (awardNumber == null) {
                // 返回为空时恢复雷达动画
                resumeCirqueAndNotify()
                return@invoke
            }
            fanliSuccessDialog.awardNumber = awardNumber
            fanliSuccessDialog.closeRunnable = RadarRedPacketsViewStartWatchVideoClosure1x1(this, awardNumber)
            fanliSuccessDialog.goRunnable = RadarRedPacketsViewStartWatchVideoClosure1x2(this, awardNumber)
            onAwardCallback?.invoke()
            pauseCirqueAndNotify()
            fanliSuccessDialog.show()
        }
    }

    /**
     * Resume and pause always pair the ring state with a BalanceAnimEvent, 1 on resume and 0 on
     * pause, so listeners elsewhere stay in step.
     */
    internal fun resumeCirqueAndNotify() {
        cirqueView.resume()
        EventBus.getDefault().post(BalanceAnimEvent(1))
    }

    internal fun pauseCirqueAndNotify() {
        cirqueView.pause()
        EventBus.getDefault().post(BalanceAnimEvent(0))
    }


    /**
     * Does nothing until redPacketInfo is set. The video is started on the current top Activity
     * with the envelope type and the opened count, and the closure receives q, this view, the
     * cache and isStartNew.
     */
    internal fun startWatchBigVideo(validCache: ValidCache, isStartNew: Boolean,q: () -> Unit) {
        val info = redPacketInfo ?: return
        val center = RadarRedPacketsCenter.getInstance()
        val topActivity: Activity = ActivityUtils.getTopActivity()
        center.startWatchBigVideo(
            topActivity, validCache, info.envelopeType, currentCount,
            RadarRedPacketsViewStartWatchBigVideoClosure1x1(q, this, validCache, isStartNew)
        )
    }

    /**
     * Lifts the pocket into a big packet that flies to the centre view, then swaps to a
     * full-screen Lottie and a spinning light. onShowDialog and onFinish are passed on to the
     * light's end listener.
     */
    internal fun startRadarRedPacketAni(
        isStartNew: Boolean, onShowDialog: (IntArray, () -> Unit, () -> Unit) -> Unit, onFinish: () -> Unit
    ) {
        aniContainer.setBackgroundColor(
            Color.parseColor(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        // Any earlier run is cancelled first so two runs do not animate the shared view fields.
        pocketAnimatorSet?.cancel()
        redPacketAnimatorSet?.cancel()
        redPocketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // Each bounds array is read as x, y, width and height. If either view has no bounds, the
        // method returns after the cancel and icon reset, and no new views are added.
        val sourceBounds = ViewBoundsHelper.getViewBounds(redPocketImage) ?: return
        val targetBounds = ViewBoundsHelper.getViewBounds(centerAniView) ?: return

        val translateX = sourceBounds[0].toFloat()
        // Places the source-sized image centred on the target. For example, source x 100 and width
        // 80 with target x 300 and width 40 give 300 - (80 - 40) / 2 = 280, so both centres sit at
        // 320.
        val targetTranslateX = targetBounds[0] - (sourceBounds[2] - targetBounds[2]) / 2f

        val translateY = sourceBounds[1].toFloat()
        val targetTranslateY = targetBounds[1] - (sourceBounds[3] - targetBounds[3]) / 2f

        // Views left by a previous run are removed, and any exception from removal is ignored.
        bigRedPacketImage?.let { try { aniContainer.removeView(it) } catch (e: Exception) {} }
        lottieView?.let { try { aniContainer.removeView(it) } catch (e: Exception) {} }
        lightImage?.let { try { aniContainer.removeView(it) } catch (e: Exception) {} }

        // The image takes the source size and is placed by translation from the container's
        // top-left.
        val redPacketLayoutParams = FrameLayout.LayoutParams(
            sourceBounds[2],
            sourceBounds[3]
        ).apply { }
        val animatorList2 = mutableListOf<Animator>()
        redPacketAnimatorSet?.cancel()
        val image = ImageView(getContext())
        image.scaleType = ImageView.ScaleType.FIT_XY
        image.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        aniContainer.addView(image, redPacketLayoutParams)
        image.translationX = translateX
        image.translationY = translateY
        var translateDelay = 0L
        // For a new packet the image pops in (scale 0→1→1.2→1) and wobbles by ±15° over 700 ms,
        // then repeats both from 850 ms. That second burst ends at 1550 ms, so the flight waits
        // until 1700 ms.
        if (isStartNew) {
            image.scaleX = 0f
            image.scaleY = 0f

            val scaleAnimatorX = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 700L
                addUpdateListener { animation ->
                    bigRedPacketImage?.scaleX = animation.animatedValue as Float
                    bigRedPacketImage?.scaleY = animation.animatedValue as Float
                }
            }
            animatorList2.add(scaleAnimatorX)
            val scaleAnimatorY = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 700L
                startDelay = 850
                addUpdateListener { animation ->
                    bigRedPacketImage?.scaleX = animation.animatedValue as Float
                    bigRedPacketImage?.scaleY = animation.animatedValue as Float
                }
            }
            animatorList2.add(scaleAnimatorY)

            val roAnimatorX = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 700L
                addUpdateListener { animation ->
                    bigRedPacketImage?.rotation = animation.animatedValue as Float
                }
            }
            animatorList2.add(roAnimatorX)

            val roAnimatorY = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 700L
                startDelay = 850
                addUpdateListener { animation ->
                    bigRedPacketImage?.rotation = animation.animatedValue as Float
                }
            }
            animatorList2.add(roAnimatorY)

            translateDelay = 1700L
        }

        // The X and Y flights share duration and delay, so the end listener on Y marks the end of
        // the whole flight.
        val animatorX = ValueAnimator.ofFloat(translateX, targetTranslateX).apply {
            interpolator = AccelerateInterpolator()
            duration = 500L
            startDelay = translateDelay
            addUpdateListener { animation ->
                bigRedPacketImage?.translationX = animation.animatedValue as Float
            }
        }

        animatorList2.add(animatorX)
        val animatorY = ValueAnimator.ofFloat(translateY, targetTranslateY).apply {
            interpolator = AccelerateInterpolator()
            duration = 500L
            startDelay = translateDelay
            addUpdateListener { animation ->
                bigRedPacketImage?.translationY = animation.animatedValue as Float
            }
            // When the flight ends, the packet is hidden, the Lottie view is shown and played, and
            // the light set starts after 800 ms. The light scale's end listener then receives the
            // bounds, the start and end translations, and both callbacks.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    aniContainer.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                    bigRedPacketImage?.visibility = View.INVISIBLE
                    lottieView?.visibility = View.VISIBLE
                    lottieView?.setImageAssetsFolder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    lottieView?.playAnimation()
                    // Cancels the previous light set, which may still be spinning, before
                    // replacing it.
                    redPacketAnimatorSet?.cancel()
                    val lightAnimatorSet = AnimatorSet()
                    val lightScaleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 300L
                        addUpdateListener { scaleAnimation ->
                            lightImage?.scaleX = scaleAnimation.animatedValue as Float
                            lightImage?.scaleY = scaleAnimation.animatedValue as Float
                        }
                        addListener(
                            RadarRedPacketsViewStartRadarRedPacketAniOnAnimationEndClosure1x1x4x6x2x1x1x2(
                                onShowDialog, targetBounds, this@RadarRedPacketsView,
                                targetTranslateX, translateX, targetTranslateY, translateY, onFinish
                            )
                        )
                    }
                    val rotateAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
                        interpolator = LinearInterpolator()
                        // -1 is ValueAnimator.INFINITE, so the light turns once every 10 s until
                        // the set is cancelled by the next run or by release().
                        repeatCount = -1
                        duration = 10000L
                        addUpdateListener { rotateAnimation ->
                            lightImage?.rotation = rotateAnimation.animatedValue as Float
                        }
                    }
                    lightAnimatorSet.playTogether(lightScaleAnimator, rotateAnimator)
                    lightAnimatorSet.startDelay = 800
                    lightAnimatorSet.start()
                    redPacketAnimatorSet = lightAnimatorSet
                }
            })
        }
        animatorList2.add(animatorY)

        val animatorSet = AnimatorSet().apply {
            playTogether(animatorList2)
        }
        animatorSet.start()
        // The flight set is stored so a later run or release() can cancel it.
        pocketAnimatorSet = animatorSet
        bigRedPacketImage = image


        // The light starts at scale 0, so it is invisible until its scale animator runs.
        val lightView = ImageView(getContext())
        lightView.scaleX = 0f
        lightView.scaleY = 0f
        lightView.scaleType = ImageView.ScaleType.FIT_XY
        lightView.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
        aniContainer.addView(
            lightView,
            FrameLayout.LayoutParams(cirqueSize, cirqueSize).apply { gravity = Gravity.CENTER })
        lightImage = lightView

        // 全屏Lottie动画，动画结束后才显示
        val lottieView = LottieAnimationView(getContext())
        // Added last, so it draws above the packet and the light, and stays invisible until the
        // flight ends.
        aniContainer.addView(lottieView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        lottieView.visibility = View.INVISIBLE
        this.lottieView = lottieView
        return

    }

    /**
     * Shows the view and plays a new-packet animation whose dialog step positions bigViewDialog at
     * the given bounds. On finish, the pocket switches to the big drawable.
     */
    fun test() {
        visibility = View.VISIBLE
        startRadarRedPacketAni(true, { bounds, onClose, onGo ->
            bigViewDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            bigViewDialog.goRunnable = RadarRedPacketsViewTestClosure1x1(onGo)
            bigViewDialog.closeRunnable = RadarRedPacketsViewTestClosure1x2(onClose)
            bigViewDialog.xy(bounds)
            bigViewDialog.show()
        }, {
            redPocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }


    /**
     * Needs redPacketInfo. The counter text is updated at once, whatever the request later
     * returns.
     */
    @SuppressLint("")
    internal fun showBalanceNum(redPacketItem: RadarRedPacketInfo.RadarRedPacketItem) {
        val info = redPacketInfo ?: return

        onRequestListener?.invoke(RadarRedPacketsViewShowBalanceNumClosure1x1(info, this))
        circleText.text = "$currentCount/$maxCount"
    }

    @SensorsDataInstrumented
    private fun onEnvelopeClick(v: View) {
        clickFanliView()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onOpenButtonClick(v: View) {
        clickFanliView()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * A pending red packet takes priority: the view is brought to full alpha and a scan is forced.
     * Otherwise nothing happens until currentCount > 0. A user with memberInfo then starts a fanli
     * request for the balance divided by 1000, and any other result resumes the radar.
     */
    private fun clickFanliView() {
        val radarRedPacketsCenter = RadarRedPacketsCenter.getInstance()
        if (radarRedPacketsCenter.hasPendingRedPacket()) {
            this.alpha = 1f
            RadarRedPacketsCenter.getInstance().scanRedPackets(true)
            return
        }
        if (currentCount > 0) {
            this.alpha = 1f
            fanliClickHandler?.invoke {
                if (it != null && it.memberInfo != null) {
                    DataCenter.getInstance().requestFanli(
                        AmountFormatter.divide(it.balanceInfo?.balance ?: 0.0, 1000.0).toString(),
                        RadarRedPacketsViewClickFanliViewClosure1x1(this)
                    )
                } else {
                    resumeCirqueAndNotify()
                }
            }
        }
    }

    @SuppressLint("")
    private fun decreaseCount() {
        if (currentCount == maxCount) {
            onAllOpenedCallback?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount--
                circleText.text = "$currentCount/$maxCount"
            }
            cirqueView.resume()
        }
    }

    /**
     * The balance row fades in over 150 ms and starts fading out at 1150 ms, so it is fully gone
     * 1300 ms after the call.
     */
    internal fun showBalanceAddResult(finalText: String, addText: String, bounds: IntArray?, price: Float) {
        balanceNumText.text = finalText.toString()
        balanceAddText.text = "+$addText"
        animatingViews.add(balanceNumLayout)
        tipFadeAnimatorSet?.cancel()
        balanceNumLayout.alpha = 0f
        balanceNumLayout.visibility = View.VISIBLE
        tipFadeAnimatorSet = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener {
                        balanceNumLayout.alpha = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    startDelay = 1150
                    duration = 150
                    addUpdateListener {
                        balanceNumLayout.alpha = it.animatedValue as Float
                    }
                }
            )
        }
        tipFadeAnimatorSet?.start()


        // After a 400 ms delay the "+amount" tip fades in for 100 ms, slides from dpBigSize up to
        // 0 over 1000 ms, then fades out for 100 ms, in sequence.
        balanceTipAnimatorSet?.cancel()
        balanceAddTipLayout.alpha = 0f
        balanceAddTipLayout.visibility = View.VISIBLE
        balanceAddTipLayout.translationY = dpBigSize
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    balanceAddTipLayout.alpha = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(dpBigSize, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener {
                    balanceAddTipLayout.translationY = (it.animatedValue as Float)
                }
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    balanceAddTipLayout.alpha = it.animatedValue as Float
                }
            }
        )
        animatorSet.startDelay = 400
        balanceTipAnimatorSet = animatorSet
        animatorSet.start()

        val cirBounds = ViewBoundsHelper.getViewBounds(balanceNumIcon)

        // 更新动画容器背景并移除其中所有视图
        aniContainer.setBackgroundColor(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        // This clears the views from any startRadarRedPacketAni run, and the earlier flying
        // packets, before new ones are added.
        aniContainer.removeAllViews()

        val redPacketSize = bounds
        // Without packet bounds or balance-icon bounds, only the text tips animate.
        if (redPacketSize == null || cirBounds == null) {
            return
        }

        // 红包飞向余额图标
        spawnFlyingRedPacket(this, redPacketSize, cirBounds, price, 0)
        spawnFlyingRedPacket(this, redPacketSize, cirBounds, price, 100)
        spawnFlyingRedPacket(this, redPacketSize, cirBounds, price, 200)
        // From 500 ms the icon pulses twice (one 100 ms pulse plus one repeat), while the number
        // counts up to finalText over 200 ms.
        val balanceIconAnimatorSet = AnimatorSet()
        balanceIconAnimatorSet.playTogether(
            ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                repeatCount = 1
                duration = 100
                addUpdateListener {
                    balanceNumIcon.scaleX = it.animatedValue as Float
                    balanceNumIcon.scaleY = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 200

                addListener(TextAnimEndListener(finalText, addText, this@RadarRedPacketsView))
                // Shows finalText minus addText times progress. For example, 10.50 and 0.30 at
                // progress 0.5 give 10.35. A shorter result such as 10.5 is padded to 10.50, and a
                // longer one is cut to finalText's length.
                addUpdateListener { animation ->
                    // 按动画进度显示余额，位数不足时补0
                    var text = AmountFormatter.subtract(
                        finalText,
                        AmountFormatter.multiply(addText, animation.animatedValue.toString()).toString()
                    ).toString()
                    val missing = finalText.toString().length - text.length
                    if (missing > 0) {
                        for (i in 0 until missing) {
                            text = text + "0"
                        }
                    } else {
                        text = text.substring(0, finalText.length)
                    }
                    balanceNumText.text = text
                }
            }
        )
        balanceIconAnimatorSet.startDelay = 500
        balanceIconAnimatorSet.start()
    }

    /**
     * Y moves linearly while X overshoots by the given tension, and the image shrinks to nothing
     * over 500 ms. The image stays in aniContainer until a later removeAllViews.
     */
    private fun spawnFlyingRedPacket(
        view: RadarRedPacketsView, bounds: IntArray, targetBounds: IntArray, tension: Float, delay: Long
    ) {
        val image = ImageView(view.getContext())
        image.scaleType = ImageView.ScaleType.FIT_XY
        image.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        view.aniContainer.addView(image, FrameLayout.LayoutParams(bounds[2], bounds[3]))
        val fromY = bounds[1].toFloat()
        val toY = targetBounds[1] - (bounds[3] - targetBounds[3]) / 2f
        val fromX = bounds[0].toFloat()
        val toX = targetBounds[0] - (bounds[2] - targetBounds[2]) / 2f
        val set = AnimatorSet()
        image.translationY = fromY
        image.translationX = fromX
        set.playTogether(
            ValueAnimator.ofFloat(fromY, toY).apply {
                interpolator = LinearInterpolator()
                duration = 500L
                addUpdateListener {
                    image.translationY = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(fromX, toX).apply {
                interpolator = OvershootInterpolator(tension)
                duration = 500L
                addUpdateListener {
                    image.translationX = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500L
                addUpdateListener {
                    image.scaleX = it.animatedValue as Float
                    image.scaleY = it.animatedValue as Float
                }
            }
        )
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        set.startDelay = delay
        set.start()
    }

    /**
     * Resumes the radar at once. The balance animation waits for the user-info reply and shows the
     * balance plus finalAmount with tension 1. decreaseCount and a new scan run immediately,
     * without waiting for that reply.
     */
    internal fun handleDoubleItSuccess(bounds: IntArray?, finalAmount: String) {
        // 恢复动画
        resumeCirqueAndNotify()
        DataCenter.getInstance().requestUserInfo({ userInfo ->
            val addAmountYuan = AmountFormatter.format(AmountFormatter.add(userInfo.balance, finalAmount).toString())
            showBalanceAddResult(addAmountYuan, finalAmount, bounds, 1f)
        })

        decreaseCount()
        RadarRedPacketsCenter.getInstance().scanRedPackets()
    }
}
