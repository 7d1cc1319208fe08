/*
 * Shows a ticket reward dialog whose title image, button text and countdown are chosen in onStart
 * from getTicketInfo(), using view references looked up once in initViews. After layout,
 * onLayoutReady measures window rectangles of the ticket and red-pocket images and may hand them
 * to DramaBalanceView to animate inside the fl_ani container. The dialog closes by the close
 * button, the go button or a three-second countdown, and each path first stores either a close or
 * a go callback. prepareDismiss then re-measures the rectangles and passes them to that stored
 * callback before the base dismissal runs, and it also disposes the countdown subscription that
 * startCountdown creates.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseDialog
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * View fields stay null until initViews assigns them, so every use goes through a safe call and a
 * missing view is skipped rather than failing.
 */
class SuccessMovieTicketDramaDialog5(activity: Activity) : BaseDialog(activity) {
    private var titleImage: ImageView? = null
    internal var ticketTitleText: TextView? = null
    internal var moveTicketImage: ImageView? = null
    internal var moveTicket2Image: ImageView? = null
    internal var redPocketImage: ImageView? = null
    internal var expNumText: TextView? = null
    internal var expUnitText: TextView? = null
    internal var expUnit2Text: TextView? = null
    internal var expNum2Text: TextView? = null
    internal var balanceNumText: TextView? = null
    internal var balanceUnitText: TextView? = null
    private var goText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    internal var balanceDescText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    private var successOverTitleImage: ImageView? = null
    private var containerView: ViewGroup? = null

    /**
     * lazy keeps its first result, so if this is read before the layout exists, a null lookup
     * would be kept for good; both groups are only read from onLayoutReady and prepareDismiss.
     */
    internal val gExpBalanceGroup: Group? by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }

    internal val gExpGroup: Group? by lazy {
        findViewById<Group>(R.id.g_exp)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // With no ticket info the method stops here: the initViews texts remain, no countdown
        // starts and no ticket callback is registered.
        val ticketInfo = getTicketInfo() ?: return
        // The countdown starts only when the auto-close text view exists; otherwise nothing would
        // dismiss the dialog automatically.
        if (ticketInfo.showCountdown) {
            autoCloseTimeText?.let {
                it.visibility = View.VISIBLE
                startCountdown()
            }
        } else {
            autoCloseTimeText?.visibility = View.GONE
        }
        // The label is rebuilt when the award value arrives, replacing the text set in initViews;
        // the product is truncated by toInt, e.g. rate 0.5 times 30 gives 15, and 0.5 times 5
        // gives 2.
        DataCenter.instance.getEpisodeBalanceAward {
            expUnitText?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" + (ticketInfo.rewardInfo.balance.rate * it).toInt() + ""
        }
        // success is checked before isOver, so a ticket that is both gets the success layout.
        if (ticketInfo.success) {
            titleImage?.apply {
                // The success and plain layouts use a 205-wide title and the over layout a
                // 175-wide one; requestLayout applies the changed size.
                layoutParams.width = DimenUtil.dimenPixelSize(R.dimen.gz_dp_205)
                layoutParams.height = DimenUtil.dimenPixelSize(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            val level = DataCenter.instance.cachedWithdrawLevel
            val userUtil = UserUtil
            // The go label depends on whether the cached withdraw level satisfies
            // UserUtil.isCode12.
            if (userUtil.isCode12(level)) {
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            // INVISIBLE, not GONE, so the hidden over-title still takes its space and the layout
            // does not shift between states.
            successOverTitleImage?.visibility = View.INVISIBLE
        } else {
            if (ticketInfo.isOver) {
                titleImage?.apply {
                    layoutParams.width = DimenUtil.dimenPixelSize(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtil.dimenPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.apply {
                    layoutParams.width = DimenUtil.dimenPixelSize(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.dimenPixelSize(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.INVISIBLE
            }
        }
        // Registered last, after every view has been set up for this ticket state.
        DataCenter.instance.setTicketCallback(SuccessMovieTicketDramaDialog5OnStartClosure1x4(ticketInfo, this))
    }

    /**
     * Filled just before dismiss() and invoked from prepareDismiss with the red-pocket rectangle
     * first and the ticket rectangle second.
     */
    private var onDismissCallback: ((redPacketRect: IntArray?, ticketRect: IntArray?) -> Unit)? =
        null

    private var countdownDisposable: Disposable? = null

    // Ticks once per second and closes the dialog after three seconds
    @SuppressLint("")
    private fun startCountdown() {
        // Disposing first makes sure only one interval ever drives the label and the dismissal.
        countdownDisposable?.dispose()
        // An initial delay of 0 makes the first tick arrive at once, so the label shows 3 without
        // waiting a second.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onCountdownTick)
    }

    private fun onCountdownTick(t: Long) {
        // Ticks 0, 1, 2, 3 show 3, 2, 1, 0; at tick 3 the interval stops and the dialog closes.
        autoCloseTimeText?.text = "${3 - t}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        if (t >= 3) {
            countdownDisposable?.dispose()
            dismissWithCallback()
        }
    }

    private fun dismissWithCallback() {
        // The countdown and the close button share this path, so both end with the close callback.
        onDismissCallback = getCloseCallback()
        dismiss()
    }

    private var ticketRect: IntArray? = null
    private var redPocketRect: IntArray? = null

    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {
        // The balance view is hidden before dismissing so its content is not visible while the
        // dialog goes away.
        balanceView?.visibility = View.INVISIBLE
        dismissWithCallback()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onGoClick(v: View) {
        // Same dismissal as closing but with the go callback, so prepareDismiss reports the
        // rectangles to a different receiver.
        onDismissCallback = getGoCallback()
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Returns [x, y, width, height] in window coordinates, or null when the view has not been
     * measured (zero width or height).
     */
    private fun computeRect(view: View): IntArray? {
        val location = IntArray(2)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            IntArray(4).apply {
                this[0] = location[0]
                this[1] = location[1]
                this[2] = view.width
                this[3] = view.height
            }
        } else null
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Order matters: when the exp-balance group is visible, ticketRect is taken from
        // moveTicketImage and then replaced by moveTicket2Image in the next block, so the second
        // image wins whenever it exists, even if its rectangle is null.
        if (gExpBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketRect = computeRect(it)
            }
            redPocketImage?.let {
                redPocketRect = computeRect(it)
            }
        }
        if (gExpBalanceGroup?.visibility == View.VISIBLE
            || gExpGroup?.visibility == View.VISIBLE
        ) {
            moveTicket2Image?.let {
                ticketRect = computeRect(it)
            }
        }

        getTicketInfo()?.let {
            // The animation runs only for one ticket type and only if the container exists; the
            // rectangles it gets may be null.
            if (it.ticketType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let { container ->
                    balanceView?.show(container, ticketRect, redPocketRect, it)
                }
            }
        }
    }

    override fun prepareDismiss() {
        // Stopping the interval here keeps a late tick from calling dismiss a second time.
        countdownDisposable?.dispose()

        if (gExpBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                ticketRect = computeRect(it)
            }
            redPocketImage?.let {
                redPocketRect = computeRect(it)
            }
        }
        if (gExpBalanceGroup?.visibility == View.VISIBLE
            || gExpGroup?.visibility == View.VISIBLE
        ) {
            moveTicket2Image?.let {
                ticketRect = computeRect(it)
            }
        }
        // Rectangles are measured again above because positions at dismissal can differ from those
        // taken in onLayoutReady; with no stored callback nothing is reported.
        onDismissCallback?.invoke(redPocketRect, ticketRect)
        super.prepareDismiss()
    }

    override fun getLayoutId() = R.layout.gz_drama_success_movie_ticket_drama_dialog5

    override fun initViews() {
        super.initViews()
        // Back presses and outside touches are ignored, so only the buttons or the countdown close
        // the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView= findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        // Initial labels; expUnitText is overwritten in onStart once the award value arrives.
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        // The balance view starts with its balance disabled and is used only to play the animation
        // in onLayoutReady.
        balanceView?.setBalanceEnabled(false)
        aniContainer = findViewById(R.id.fl_ani)
        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener { onGoClick(it) }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { onCloseClick(it) }
        // Image resources are assigned after all lookups and override whatever the layout declares
        // for these three views.
        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }
}
