/*
 * Bottom overlay with two sliding panels, each hosting a fragment obtained through ARouter.
 * showOneFragment must come first: it stores the host activity and close action and fills the
 * first panel. showTwoPanel later relies on that activity to fill the second panel and color the
 * navigation bar, then slides the first panel up. The first panel's button swaps in the second
 * panel, whose button works only after a three-second countdown run on a main-thread Handler.
 * Accepting there runs the close action, while hidePanel slides whichever panel is showing back
 * down, and page start, view and end go to SensorsEventReporter with the stored goods and source
 * id.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath

import unnamed.DimenUtil
import unnamed.SensorsEventReporter
import unnamed.StringDecoder
import unnamed.UserData

@SuppressLint("")
class DramaCustomer1Dialog : FrameLayout {
    /**
     * Views resolve lazily on first access; the constructor touches them only after inflating the
     * layout, so findViewById finds them.
     */
    private val viewOne by lazy { findViewById<View>(R.id.view_one) }
    private val viewOneTitle by lazy { findViewById<TextView>(R.id.view_one_title) }
    private val viewTwoTitle by lazy { findViewById<TextView>(R.id.view_two_title) }
    private val viewOneButton by lazy { findViewById<TextView>(R.id.view_one_button) }
    private val viewOneClose by lazy { findViewById<View>(R.id.one_v_close) }
    private val viewTwo by lazy { findViewById<View>(R.id.view_two) }
    private val viewTwoButton by lazy { findViewById<TextView>(R.id.view_two_button) }
    private val viewTwoClose by lazy { findViewById<View>(R.id.two_v_close) }

    // Seconds left before the second panel's button can be used
    private var countdown = 3
    /**
     * Main-looper handler, so countdown ticks update the button on the UI thread.
     */
    private val countdownHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Supplied by showOneFragment and run only when the second panel's button is accepted.
     */
    private var closeAction: Runnable? = null
    /**
     * Stored by showTwoPanel and passed, with sourceId, to every SensorsEventReporter call here.
     */
    private var statCallback: UserData.MemberInfo.MemberGoods? = null
    private var sourceId: String? = null
    /**
     * Null until showOneFragment runs; while it is null, showTwoPanel skips loading the second
     * fragment and both show and hide skip navigation-bar coloring.
     */
    private var hostActivity: FragmentActivity? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        View.inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // Being clickable makes the overlay consume touches, so taps don't reach views beneath it
        // while it is shown.
        isClickable = true
        viewOneClose.setOnClickListener {
            hidePanel()
        }
        viewOneButton.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Switches to the second panel and restarts the countdown from 3, with the button at half
        // opacity until it reaches 0.
        viewOneButton.setOnClickListener {
            viewOne.visibility = View.INVISIBLE
            viewTwo.visibility = View.VISIBLE
            SensorsEventReporter.trackPageView(statCallback, sourceId)
            countdown = 3
            viewTwoButton.alpha = 0.5f
            updateCountdown()
        }
        viewTwoButton.setOnClickListener {
            // Taps before the countdown reaches 0 are ignored; after that the overlay hides at
            // once without animation, the close action runs and page end is reported.
            if (countdown == 0) {
                visibility = View.INVISIBLE
                closeAction?.run()
                SensorsEventReporter.trackPageEnd(statCallback, sourceId)
            }
        }
        viewTwoClose.setOnClickListener {
            hidePanel()
        }
        val appName = AppUtils.getAppName()
        viewOneTitle.setText(
            appName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        viewTwoTitle.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        viewTwoButton.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // Hidden until showTwoPanel makes it visible.
        visibility = View.INVISIBLE
    }

    /**
     * Shows the remaining seconds and reschedules itself every 1000 ms, decrementing each time: 3,
     * 2, 1, then 0, which sets the final text and full opacity and posts nothing further.
     */
    private fun updateCountdown() {
        if (countdown == 0) {
            viewTwoButton.setText(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.setText(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        countdown +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Clears any pending tick first, so restarting the countdown leaves a single chain
            // rather than two decrementing the same counter.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdown--
                updateCountdown()
            }, 1000)
        }
    }

    /**
     * Has to run before showTwoPanel, which reads hostActivity; loads the routed fragment, given a
     * base route URL and a false flag, into the first panel's container.
     */
    fun showOneFragment(activity: FragmentActivity, closeAction: Runnable) {
        this.closeAction = closeAction
        this.hostActivity = activity
        val fragment =
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    DramaRouterPath.buildBaseRouteUrl()
                )
                .withBoolean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), false
                )
                .navigation() as Fragment
        // commitAllowingStateLoss doesn't throw if the activity state is already saved, at the
        // cost of the change possibly being lost on restore.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.view_one_webView, fragment).commitAllowingStateLoss()
    }

    fun showTwoPanel(statCallback: UserData.MemberInfo.MemberGoods?, sourceId: String) {
        this.statCallback = statCallback
        this.sourceId = sourceId
        // With null goods no detail fragment is loaded, but the overlay is still shown and its
        // start tracked.
        if (statCallback != null) {
            val fragment =
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        DramaRouterPath.buildDetailRoute(statCallback.commodityId)
                    )
                    .withBoolean(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), false
                    )
                    .navigation() as Fragment
            hostActivity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.view_two_webView, fragment)?.commitAllowingStateLoss()
        }
        visibility = View.VISIBLE
        // The first panel starts 400dp below its resting place so it can slide up; the second is
        // reset to 0 because hidePanel may have left it moved down by its own height.
        viewOne.translationY = DimenUtil.dimenPixelSize(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = View.VISIBLE
        viewTwo.translationY = 0f
        viewTwo.visibility = View.INVISIBLE
        hostActivity?.let {
            // Navigation bar turns white while the overlay is up; hidePanel's end listener sets it
            // back to black.
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(context, R.color.color_ffffff)
            )
        }
        // A ViewPropertyAnimator keeps its listener between animations, so the one left by an
        // earlier hide is removed; otherwise this slide-up would hide the overlay when it ends.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0f)
            .setDuration(300L).start()
        SensorsEventReporter.trackPageStart(this.statCallback, this.sourceId)
    }

    /**
     * Returns true when it starts sliding a panel down, checking the second panel first, and false
     * when the overlay is already hidden or neither panel is visible; the overlay turns invisible
     * only when the slide ends.
     */
    fun hidePanel(): Boolean {
        if (visibility == View.VISIBLE) {
            return when {
                viewTwo.visibility == View.VISIBLE -> {
                    viewTwo.animate().cancel()
                    viewTwo.animate().setListener(null)
                    // Slides down by the panel's own height, moving it fully out of view.
                    viewTwo.animate()
                        .translationY(viewTwo.height.toFloat()).setDuration(300L)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                visibility = View.INVISIBLE
                                hostActivity?.let {
                                    BarUtils.setNavBarColor(
                                        it,
                                        ContextCompat.getColor(context, R.color.color_000000)
                                    )
                                }
                            }
                        }).start()
                    true
                }

                viewOne.visibility == View.VISIBLE -> {
                    viewOne.animate().cancel()
                    viewOne.animate().setListener(null)
                    // Slides back to the 400dp offset that showTwoPanel starts it from.
                    viewOne.animate()
                        .translationY(DimenUtil.dimenPixelSize(R.dimen.gz_dp_400)
                            .toFloat()).setDuration(300L)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                visibility = View.INVISIBLE
                                hostActivity?.let {
                                    BarUtils.setNavBarColor(
                                        it,
                                        ContextCompat.getColor(context, R.color.color_000000)
                                    )
                                }
                            }
                        }).start()
                    true
                }

                else -> {
                    false
                }
            }
        }
        return false
    }
}
