/*
 * Shows a movie-ticket result dialog whose title, button text and auto-close countdown depend on
 * the ticket info from getTicketInfo(). initViews binds views and click handlers. onStart picks
 * the success, ticket-over or default look, fills the balance description and may start a
 * three-second countdown. onLayoutReady measures the icon rectangles and starts the balance
 * animation for successful tickets. The go button, close button and countdown each store a
 * callback in onDismissCallback before calling dismiss(); prepareDismiss then stops the countdown,
 * measures the rectangles again and passes them to that callback before the base dismissal.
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
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseDialog
import unnamed.DimenUtil

/**
 * 电影券弹框
 */
class SuccessMovieTicketDramaDialog2(activity: Activity) : BaseDialog(activity) {
    /**
     * Found on first access and cached by lazy, a null result included, so it must not be read
     * before the layout is set; its visibility decides which icon rectangles are measured.
     */
    internal val expBalanceGroup: Group? by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }

    /**
     * Found lazily like expBalanceGroup; when only this group is visible, only moveTicketIcon2 is
     * measured.
     */
    internal val expGroup: Group? by lazy {
        findViewById<Group>(R.id.g_exp)
    }

    /**
     * Set by the go and close paths just before dismiss(); prepareDismiss invokes it with the red
     * pocket rectangle first and the move-ticket rectangle second, and does nothing while it is
     * null.
     */
    private var onDismissCallback: ((rect1: IntArray?, rect2: IntArray?) -> Unit)? = null

    private var balanceView: DramaBalanceView? = null

    internal var ticketTitleText: TextView? = null

    internal var balanceNumText: TextView? = null
    internal var balanceUnitText: TextView? = null

    internal var balanceDescText: TextView? = null

    internal var expNumText: TextView? = null
    internal var expNumText2: TextView? = null
    internal var expUnitText: TextView? = null
    internal var expUnit2Text: TextView? = null

    internal var redPocketIcon: ImageView? = null
    internal var moveTicketIcon: ImageView? = null
    internal var moveTicketIcon2: ImageView? = null
    private var successOverTitleIcon: ImageView? = null
    private var titleIcon: ImageView? = null
    private var aniContainer: ViewGroup? = null
    private var container: ViewGroup? = null
    internal var autoCloseTimeText: TextView? = null
    private var goText: TextView? = null

    /**
     * Window rectangles as [x, y, width, height], shared by onLayoutReady and prepareDismiss; each
     * becomes null whenever its measured icon has no size yet.
     */
    private var moveTicketRect: IntArray? = null
    private var redPocketRect: IntArray? = null

    // 返回控件在窗口中的 [x, y, 宽, 高]，尚未完成布局时返回 null
    private fun getViewRect(v: View): IntArray? {
        val locationOnScreen = IntArray(2)
        // Before layout both sizes are zero, so the location would not describe the drawn icon;
        // for example a 120×80 icon at window position (40, 300) yields [40, 300, 120, 80].
        return if (v.width > 0 && v.height > 0) {
            v.getLocationInWindow(locationOnScreen)
            intArrayOf(locationOnScreen[0], locationOnScreen[1], v.width, v.height)
        } else {
            null
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The combined group shows both the move-ticket and red pocket icons, so both are measured
        // here.
        val isShowBalance = expBalanceGroup?.visibility == View.VISIBLE

        if (isShowBalance) {
            moveTicketIcon?.let {
                moveTicketRect = getViewRect(it)
            }
            redPocketIcon?.let {
                redPocketRect = getViewRect(it)
            }
        }

        // This is also true when the combined group is visible, so in that case moveTicketRect
        // ends up holding moveTicketIcon2's rectangle rather than moveTicketIcon's.
        val isShowExp = expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE
        if (isShowExp) {
            moveTicketIcon2?.let {
                moveTicketRect = getViewRect(it)
            }
        }

        // The animation runs only for a successful ticket and only when aniContainer exists;
        // rectangles that are still null are passed on as they are.
        getTicketInfo()?.let {
            if (it.success) {
                aniContainer?.let { aniContainer ->
                    balanceView?.show(aniContainer, moveTicketRect, redPocketRect, it)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    override fun initViews() {
        super.initViews()

        // Back presses and outside taps don't close the dialog, so closing goes through the go
        // button, the close button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById<ViewGroup>(R.id.container)
        successOverTitleIcon = findViewById<ImageView>(R.id.iv_success_over_title)
        titleIcon = findViewById<ImageView>(R.id.iv_title)
        moveTicketIcon = findViewById<ImageView>(R.id.iv_move_tickect)
        moveTicketIcon2 = findViewById<ImageView>(R.id.iv_move_tickect2)
        redPocketIcon = findViewById<ImageView>(R.id.iv_red_pocket)

        expNumText = findViewById<TextView>(R.id.tv_exp_num)
        expUnitText = findViewById<TextView>(R.id.tv_exp_unit)
        expUnitText?.text = unnamed.StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        expUnit2Text = findViewById<TextView>(R.id.tv_exp_unit2)
        expUnit2Text?.text = unnamed.StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        expNumText2 = findViewById<TextView>(R.id.tv_exp_num2)

        balanceNumText = findViewById<TextView>(R.id.tv_balance_num)
        balanceUnitText = findViewById<TextView>(R.id.tv_balance_unit)
        balanceUnitText?.text = unnamed.StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        ticketTitleText = findViewById<TextView>(R.id.tv_tickect_title)
        balanceDescText = findViewById<TextView>(R.id.tv_balance_desc)

        autoCloseTimeText = findViewById<TextView>(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = unnamed.StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        balanceView = findViewById<DramaBalanceView>(R.id.drama_balance_view)
        balanceView?.setBalanceEnabled(false)
        aniContainer = findViewById<ViewGroup>(R.id.fl_ani)

        goText = findViewById<TextView>(R.id.iv_go)
        goText?.text = unnamed.StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // Stores the go callback directly instead of using dismissWithCallback, and hides
        // balanceView before dismissing.
        goText?.setOnClickListener {
            onDismissCallback = getGoCallback()
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithCallback()
        }

        // moveTicketIcon2 and redPocketIcon share the exp drawable, while moveTicketIcon gets the
        // red pocket drawable.
        moveTicketIcon2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketIcon?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketIcon?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    /**
     * Shared by the close button and the countdown so both report through the close callback.
     */
    private fun dismissWithCallback() {
        onDismissCallback = getCloseCallback()
        dismiss()
    }

    override fun prepareDismiss() {
        // Stops the countdown so a later tick can't call dismissWithCallback again once dismissal
        // has begun.
        countdownTimer?.dispose()

        // Rectangles are taken again because the icons may have moved since onLayoutReady; the
        // same visibility rules as there apply.
        val isShowBalance = expBalanceGroup?.visibility == View.VISIBLE
        if (isShowBalance) {
            moveTicketIcon?.let {
                moveTicketRect = getViewRect(it)
            }
            redPocketIcon?.let {
                redPocketRect = getViewRect(it)
            }
        }

        val isShowExp = expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE
        if (isShowExp) {
            moveTicketIcon2?.let {
                moveTicketRect = getViewRect(it)
            }
        }

        // Runs before super.prepareDismiss(); with no stored callback nothing is reported.
        onDismissCallback?.invoke(redPocketRect, moveTicketRect)

        super.prepareDismiss()
    }

    /**
     * Kept so startCountdown and prepareDismiss can stop the ticks; null until the first countdown
     * starts.
     */
    private var countdownTimer: Disposable? = null

    // 每秒刷新倒计时，满 3 秒后自动关闭
    @SuppressLint("")
    private fun startCountdown() {
        // Disposing first keeps a repeated onStart from running two timers at once.
        countdownTimer?.dispose()
        // Ticks arrive on the main thread as 0, 1, 2, 3 at one-second spacing, the first
        // immediately, so the label reads 3, 2, 1, then 0, and the fourth tick, about three
        // seconds in, closes the dialog.
        countdownTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                autoCloseTimeText?.text = (3 - it).toString() + unnamed.StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                // Disposing before dismissing stops any further ticks.
                if (it >= 3) {
                    countdownTimer?.dispose()
                    dismissWithCallback()
                }
            }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        getTicketInfo()?.let { dramaTicketInfo ->
            if (dramaTicketInfo.autoClose) {
                // The countdown starts only if the label view exists.
                autoCloseTimeText?.let {
                    it.visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeText?.visibility = View.GONE
            }

            DataCenter.getInstance().getEpisodeBalanceAward {
                // The description shows the rate times the awarded value with any fraction
                // dropped, e.g. a product of 3.5 shows as 3.
                balanceDescText?.text =
                    unnamed.StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + (dramaTicketInfo.config.balance.rate * it).toInt() + ""
            }

            // The success and default branches set the same 205×40 title, while ticketOver uses a
            // narrower 175×40 title and shows successOverTitleIcon.
            if (dramaTicketInfo.success) {
                titleIcon?.layoutParams?.width = DimenUtil.dimenPixelSize(R.dimen.gz_dp_205)
                titleIcon?.layoutParams?.height = DimenUtil.dimenPixelSize(R.dimen.gz_dp_40)
                titleIcon?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                // Changing layoutParams fields alone doesn't relayout the view, so requestLayout
                // is needed for the new size; if layoutParams is null the size change is skipped.
                titleIcon?.requestLayout()
                goText?.text = unnamed.StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                successOverTitleIcon?.visibility = View.INVISIBLE
            } else if (dramaTicketInfo.ticketOver) {
                titleIcon?.layoutParams?.width = DimenUtil.dimenPixelSize(R.dimen.gz_dp_175)
                titleIcon?.layoutParams?.height = DimenUtil.dimenPixelSize(R.dimen.gz_dp_40)
                titleIcon?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                titleIcon?.requestLayout()
                goText?.text = unnamed.StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                successOverTitleIcon?.visibility = View.VISIBLE
            } else {
                titleIcon?.layoutParams?.width = DimenUtil.dimenPixelSize(R.dimen.gz_dp_205)
                titleIcon?.layoutParams?.height = DimenUtil.dimenPixelSize(R.dimen.gz_dp_40)
                titleIcon?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                titleIcon?.requestLayout()
                goText?.text = unnamed.StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                successOverTitleIcon?.visibility = View.INVISIBLE
            }

            DataCenter.getInstance().requestUserInfo(SuccessMovieTicketDramaDialog2OnStartClosure1x4(dramaTicketInfo, this))
        }
    }
}
