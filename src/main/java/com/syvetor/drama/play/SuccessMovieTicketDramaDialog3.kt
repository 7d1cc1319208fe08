/*
 * Shows a non-cancelable success dialog for a movie-ticket reward. initViews binds the views and
 * click handlers. onLayoutReady measures the ticket icon and starts the DramaBalanceView
 * animation. onStart fills the title, button and award texts from getTicketInfo and DataCenter
 * callbacks. Closing goes through dismissWithResult or onGoClick, which each pick a
 * resultCallback. prepareDismiss then stops the countdown, measures the ticket icon again and
 * passes sourceRect and ticketRect to that callback before the base dismissal. The countdown ticks
 * count from three down to zero and then close the dialog.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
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

class SuccessMovieTicketDramaDialog3(activity: Activity) :
    BaseDialog(activity) {
    /**
     * Holds the countdown subscription. It is disposed before a restart and in prepareDismiss, so
     * no tick updates views or dismisses again after the dialog starts closing.
     */
    private var timerDisposable: Disposable? = null

    private var sourceRect: IntArray? = null
    /**
     * Returns [x, y, width, height] in window coordinates, or null while the view has no size yet.
     * For example, a 60x30 view placed at (40, 120) gives [40, 120, 60, 30].
     */
    private fun getViewRect(view: View): IntArray? {
        val tempLocation = IntArray(2)
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(tempLocation)
        return intArrayOf(tempLocation[0], tempLocation[1], view.width, view.height)
    }

    private var ticketRect: IntArray? = null
    /**
     * Chosen just before dismissal, either the close callback or the go callback. prepareDismiss
     * invokes it with the two rectangles and skips it when it is null.
     */
    private var resultCallback: Function2<IntArray?, IntArray?, Unit>? = null

    private var titleImage: ImageView? = null
    private var container: ViewGroup? = null
    private var successOverTitleImage: ImageView? = null
    private var autoCloseTimeView: TextView? = null

    private var moveTicketImage: ImageView? = null
    private var balanceDescView: TextView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var balanceView: DramaBalanceView? = null

    private var aniContainer: ViewGroup? = null
    private var goButton: TextView? = null

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog3

    override fun initViews() {
        super.initViews()

        // Back presses and outside touches cannot close the dialog, so closing runs through the
        // handlers that set resultCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)

        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)

        moveTicketImage = findViewById(R.id.iv_move_tickect2)
        expUnitView = findViewById(R.id.tv_exp_unit2)
        // Each findViewById result is null-checked because the layout may lack an id; every later
        // access repeats the check.
        if (expUnitView != null) {
            expUnitView!!.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expNumView = findViewById(R.id.tv_exp_num2)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        if (autoCloseTimeView != null) {
            autoCloseTimeView!!.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        balanceView = findViewById(R.id.drama_balance_view)
        if (balanceView != null) {
            balanceView!!.setBalanceEnabled(false)
        }
        aniContainer = findViewById(R.id.fl_ani)

        goButton = findViewById(R.id.iv_go)
        if (goButton != null) {
            goButton!!.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        if (goButton != null) {
            // Both click handlers delegate to companion functions with this dialog as the explicit
            // target.
            goButton!!.setOnClickListener { v: View? ->
                onGoClick(
                    this@SuccessMovieTicketDramaDialog3,
                    v
                )
            }
        }
        val closeButton: View? = findViewById(R.id.iv_close)
        closeButton?.setOnClickListener {
            onCloseClick(
                this@SuccessMovieTicketDramaDialog3,
                it
            )
        }
        if (moveTicketImage != null) {
            moveTicketImage!!.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        }
    }

    /**
     * Runs once the layout has sizes, so getViewRect can return a real rectangle here instead of
     * null.
     */
    override fun onLayoutReady() {
        super.onLayoutReady()

        if (moveTicketImage != null) {
            ticketRect = getViewRect(moveTicketImage!!)
        }

        // balanceView.show is called when the ticket info has a ticket, and again when ticketType
        // matches the decoded type string. Each call passes a null source and the ticketRect that
        // may still be null.
        val tInfo = getTicketInfo()
        if (tInfo != null) {
            if (tInfo.hasTicket) {
                if (aniContainer != null && balanceView != null) {
                    balanceView!!.show(
                        aniContainer!!,
                        null,
                        ticketRect,
                        tInfo
                    )
                }
            }
            if (tInfo.ticketType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                if (aniContainer != null && balanceView != null) {
                    balanceView!!.show(
                        aniContainer!!,
                        null,
                        ticketRect,
                        tInfo
                    )
                }
            }
        }
    }

    @SuppressLint("")
    public override fun onStart() {
        super.onStart()

        val tInfo = getTicketInfo()
        if (tInfo != null) {
            // The award callback writes the decoded prefix followed by rate times d, truncated
            // toward zero: a rate of 3 and d = 0.5 give 1, since 1.5 becomes 1.
            DataCenter.getInstance()
                .getEpisodeBalanceAward { d: Double ->
                    if (balanceDescView != null) {
                        balanceDescView!!.text = (
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        + (((tInfo.reward.rateInfo.rate).toDouble() * d).toInt()) + ""
                                )
                    }
                }
            //是否追剧结束
            if (tInfo.isOver) {
                if (titleImage != null) {
                    val lp = titleImage!!.layoutParams
                    lp.width = DimenUtil.dimenPixelSize(R.dimen.gz_dp_175)
                    lp.height = DimenUtil.dimenPixelSize(R.dimen.gz_dp_40)
                    titleImage!!.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    titleImage!!.requestLayout()
                }
                if (goButton != null) {
                    goButton!!.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                if (successOverTitleImage != null) {
                    successOverTitleImage!!.visibility = View.VISIBLE
                }
            } else {
                if (titleImage != null) {
                    val lp = titleImage!!.layoutParams
                    lp.width = DimenUtil.dimenPixelSize(R.dimen.gz_dp_205)
                    lp.height = DimenUtil.dimenPixelSize(R.dimen.gz_dp_40)
                    titleImage!!.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    titleImage!!.requestLayout()
                }
                // For an unfinished series, the go button label depends on whether a ticket was
                // won.
                if (tInfo.hasTicket) {
                    if (goButton != null) {
                        goButton!!.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    if (goButton != null) {
                        goButton!!.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
                if (successOverTitleImage != null) {
                    successOverTitleImage!!.visibility = View.INVISIBLE
                }
            }

            //余额信息
            DataCenter.getInstance().observeBalanceInfo {
                // Runs for each balance info that DataCenter delivers. It reveals the reward views
                // and writes ticketAward with a plus sign, so 5 becomes "+5".
                if (moveTicketImage != null) {
                    moveTicketImage!!.visibility = View.VISIBLE
                }
                if (expNumView != null) {
                    expNumView!!.visibility = View.VISIBLE
                }
                if (expUnitView != null) {
                    expUnitView!!.visibility = View.VISIBLE
                }
                if (expNumView != null) {
                    expNumView!!.text = ("+" + tInfo.ticketAward)
                }
                if (expUnitView != null) {
                    expUnitView!!.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    private fun dismissWithResult() {
        // Stores the close callback before dismissing, so that prepareDismiss reports the
        // rectangles to it.
        val listener: Function2<IntArray?, IntArray?, Unit>? = this.getCloseCallback()
        this.resultCallback = listener
        this.dismiss()
    }

    /**
     * The order matters: the timer stops first so a late tick cannot dismiss again, then the icon
     * is measured for its final position, then the callback runs before the base class finishes.
     */
    override fun prepareDismiss() {
        if (timerDisposable != null) {
            timerDisposable!!.dispose()
        }

        if (moveTicketImage != null) {
            ticketRect = getViewRect(moveTicketImage!!)
        }

        if (resultCallback != null) {
            resultCallback!!.invoke(sourceRect, ticketRect)
        }
        super.prepareDismiss()
    }

    @SuppressLint("")
    private fun startCountdown() {
        if (timerDisposable != null) {
            timerDisposable!!.dispose()
        }
        // The first tick arrives at once with 0, then once per second with 1, 2 and 3. Timing runs
        // on the io scheduler and view updates on the main thread.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { l: Long? -> onCountdownTick(this, l) }
    }

    companion object {
        /**
         * These accessors let companion-level callers reach the private views; each returns null
         * when its view was not bound.
         */
        fun getMoveTicketImage (dialog: SuccessMovieTicketDramaDialog3) : ImageView?{
            return dialog.moveTicketImage
        }

        /**
         * 倒计时刷新回调
         *
         * @param l 当前秒数（从0开始）
         */
        private fun onCountdownTick(dialog: SuccessMovieTicketDramaDialog3, l: Long?) {
            // Shows the remaining seconds as 3 minus the tick count: tick 0 shows 3 and tick 3
            // shows 0.
            if (dialog!!.autoCloseTimeView != null) {
                dialog.autoCloseTimeView!!.text =
                    (3 - l!!).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            // At tick 3 or later the subscription is disposed and the dialog closes through the
            // close-callback path.
            if (l!! >= 3) {
                if (dialog!!.timerDisposable != null) {
                    dialog!!.timerDisposable!!.dispose()
                }
                //倒计时结束时关闭动画窗口
                dialog!!.dismissWithResult()
            }
        }

            @SensorsDataInstrumented
            private fun onCloseClick(dialog: SuccessMovieTicketDramaDialog3,v: View?) {
                // The balance animation view is hidden before dismissal, so it does not linger
                // over the closing dialog.
                if (dialog!!.balanceView != null) {
                    dialog!!.balanceView!!.setVisibility(View.INVISIBLE)
                }

                dialog!!.dismissWithResult()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            @SensorsDataInstrumented
            private fun onGoClick(dialog: SuccessMovieTicketDramaDialog3,v: View?) {
                // Replacing resultCallback with the go callback means the prepareDismiss triggered
                // by dismiss reports the rectangles to the go path instead of the close path.
                dialog!!.resultCallback = dialog!!.getGoCallback()
                if (dialog!!.balanceView != null) {
                    dialog!!.balanceView!!.setVisibility(View.INVISIBLE)
                }
                dialog!!.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
         fun getExpUnitView (dialog: SuccessMovieTicketDramaDialog3) : TextView?{
             return dialog.expUnitView

         }

        fun getBalanceDescView (dialog: SuccessMovieTicketDramaDialog3) : TextView?{
          return dialog.balanceDescView

        }
        fun getExpNumView (dialog: SuccessMovieTicketDramaDialog3) : TextView?{
          return dialog.expNumView
        }

    }



}
