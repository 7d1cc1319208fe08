/*
 * Shows a modal success dialog whose artwork and title change with the operate mode reported by
 * OperateModeUtil and with whether the ticket info is over. initViews binds the views, sets up the
 * buttons and picks the mode images. onStart sizes the title and registers a DataCenter listener.
 * On dismissal, prepareDismiss records where the ticket and red-pocket images sit in the window.
 * It passes those bounds to resultCallback, which either button replaces just before dismissing.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.BaseDialog
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * 追剧成功的弹窗
 *
 */
class SuccessMovieTicketDramaDialog1(activity: Activity) : BaseDialog(activity) {
    /**
     * Receives two on-screen bounds arrays when the dialog dismisses; either may be null. The go
     * and close buttons overwrite this field, so whatever was set earlier is replaced once a
     * button is tapped.
     */
    internal var resultCallback: ((tickectRect: IntArray?, redPocketRect: IntArray?) -> Unit)? =
        null
    /**
     * The visibility groups are resolved lazily on first access; prepareDismiss reads them to
     * decide which bounds to capture.
     */
    internal val tickectGroup: Group? by lazy {
        findViewById<Group>(R.id.g_tickect)
    }
    internal val expGroup: Group? by lazy {
        findViewById<Group>(R.id.g_exp)
    }
    internal val expBalanceGroup: Group? by lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }
    internal val tickectBalanceGroup: Group? by lazy {
        findViewById<Group>(R.id.g_tickect_balance)
    }

    private var container: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    internal var titleImage: ImageView? = null
    internal var tickectTitle: TextView? = null
    internal var tickectDesc: TextView? = null
    internal var tickectNum: TextView? = null
    internal var redPocket: ImageView? = null
    internal var moveTickect: ImageView? = null
    internal var moveTickect2: ImageView? = null
    private var goButton: TextView? = null

    internal var tickectNum2: TextView? = null
    internal var tickectTitle2: TextView? = null
    internal var tickectDesc2: TextView? = null
    internal var expNum: TextView? = null
    internal var expUnit: TextView? = null
    internal var expNum2: TextView? = null
    internal var expUnit2: TextView? = null
    internal var balanceNum: TextView? = null
    internal var balanceUnit: TextView? = null
    internal var balanceDesc: TextView? = null

    /**
     * These stay null unless prepareDismiss finds a matching visible group and the view has a
     * non-zero size.
     */
    internal var tickectRect: IntArray? = null


    internal var redPocketRect: IntArray? = null
    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    override fun initViews() {
        super.initViews()
        // Back presses and outside touches cannot close the dialog; only the go and close buttons
        // end it.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        this.container = findViewById(R.id.container)

        this.successOverTitle = findViewById(R.id.iv_success_over_title)
        this.titleImage = findViewById(R.id.iv_title)
        this.moveTickect = findViewById(R.id.iv_move_tickect)
        this.moveTickect2 = findViewById(R.id.iv_move_tickect2)
        this.redPocket = findViewById(R.id.iv_red_pocket)
        this.tickectNum = findViewById(R.id.tv_tickect_num)
        this.tickectNum2 = findViewById(R.id.tv_tickect_num2)
        this.tickectTitle2 = findViewById(R.id.tv_tickect_title2)
        this.tickectTitle2?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
        this.tickectDesc2 = findViewById(R.id.tv_tickect_desc2)
        this.tickectDesc2?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
        this.expNum = findViewById(R.id.tv_exp_num)
        this.expUnit = findViewById(R.id.tv_exp_unit)
        this.expUnit?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
        this.expUnit2 = findViewById(R.id.tv_exp_unit2)
        this.expUnit2?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
        this.expNum2 = findViewById(R.id.tv_exp_num2)
        this.balanceNum = findViewById(R.id.tv_balance_num)
        this.balanceUnit = findViewById(R.id.tv_balance_unit)
        this.balanceUnit?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
        this.balanceDesc = findViewById(R.id.tv_balance_desc)

        this.tickectDesc = findViewById(R.id.tv_tickect_desc)
        this.tickectDesc?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))

        this.tickectTitle = findViewById(R.id.tv_tickect_title)
        this.tickectTitle?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))

        this.goButton = findViewById(R.id.iv_go)
        this.goButton?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
        // The callback is chosen before dismiss(), so prepareDismiss invokes the one that matches
        // the button tapped.
        this.goButton?.setOnClickListener {
            this.resultCallback = getGoCallback()
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            this.resultCallback = getCloseCallback()
            dismiss()
        }

        // 模式 4、5 展示经验值
        OperateModeUtil.getInstance().getOperateMode {
            // In the lottery-level-withdraw and big-cashback-try-out modes, moveTickect shows the
            // red-pocket drawable and redPocket shows the exp drawable, the reverse of the other
            // modes. Both views also get a 100 dp top margin instead of 88 dp.
            if (it == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || it == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
                moveTickect2?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocket?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTickect?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTickect?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_100)
                (redPocket?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_100)
            } else {
                moveTickect2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTickect?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocket?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTickect?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_88)
                (redPocket?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_88)
            }
        }
    }

    override fun prepareDismiss() {
        // Bounds are captured only while a balance group is visible. A group that is GONE or
        // INVISIBLE leaves the matching rect at its earlier value, null by default.
        if (this.tickectBalanceGroup?.visibility == View.VISIBLE || this.expBalanceGroup?.visibility == View.VISIBLE) {
            this.moveTickect?.let { this.tickectRect = getViewBounds(it) }
            this.redPocket?.let { this.redPocketRect = getViewBounds(it) }
        }

        // This runs after the first block, so when both conditions hold, the bounds of
        // moveTickect2 replace those of moveTickect in tickectRect.
        if (this.expBalanceGroup?.visibility == View.VISIBLE || this.expGroup?.visibility == View.VISIBLE) {
            this.moveTickect2?.let { this.tickectRect = getViewBounds(it) }
        }
        OperateModeUtil.getInstance().getOperateMode {
            // In the two swapped-image modes, the arguments are passed in reverse order. The
            // callback's first parameter then gets the bounds of redPocket, which shows the exp
            // image, and its second gets the bounds of moveTickect, which shows the red pocket.
            if (it == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || it == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
                resultCallback?.invoke(redPocketRect, tickectRect)
            } else {
                resultCallback?.invoke(tickectRect, redPocketRect);
            }
            // The base dismissal step runs inside the mode callback, so it always follows the
            // resultCallback invocation.
            super.prepareDismiss()
        }
    }

    /**
     * Returns [x, y, width, height] in window coordinates. A view at (40, 300) measuring 120×80
     * yields [40, 300, 120, 80]. An unmeasured view returns null instead of a zero-sized rect.
     */
    private fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], view.width, view.height)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // With no ticket info, the title keeps its layout defaults and no DataCenter listener is
        // registered.
        val ticketInfo = getTicketInfo() ?: run {

            return
        }

        // The over state uses a fixed 175×40 dp title and makes the extra over title visible. The
        // not-over state sizes the title by mode and keeps that extra title INVISIBLE, so it still
        // occupies its layout space.
        if (ticketInfo.isOver) {
            titleImage?.run {
                val lp = layoutParams
                lp.width = DimenUtil.dimenPixelSize(R.dimen.gz_dp_175)
                lp.height = DimenUtil.dimenPixelSize(R.dimen.gz_dp_40)
                requestLayout()
            }
            titleImage?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
            goButton?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
            successOverTitle?.visibility = View.VISIBLE
        } else {
            OperateModeUtil.getInstance().getOperateMode {
                titleImage?.run {
                    val lp = layoutParams
                    lp.height = DimenUtil.dimenPixelSize(R.dimen.gz_dp_40)
                    // The two swapped-image modes use a 205 dp wide title image; the others use
                    // 142 dp. The height stays 40 dp in both cases.
                    if (it == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || it == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
                        lp.width = DimenUtil.dimenPixelSize(R.dimen.gz_dp_205)
                        titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    } else {
                        lp.width = DimenUtil.dimenPixelSize(R.dimen.gz_dp_142)
                        titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                    }
                    requestLayout()
                }
            }
            goButton?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
            successOverTitle?.visibility = View.INVISIBLE
        }
        // The listener is registered after the title setup and receives this dialog along with the
        // ticket info it was built from.
        DataCenter.sharedInstance.addListener(SuccessMovieTicketDramaDialog1OnStartClosure1x3(ticketInfo, this))

    }
}
