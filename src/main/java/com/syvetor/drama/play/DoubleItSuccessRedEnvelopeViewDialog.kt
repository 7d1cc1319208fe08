/*
 * A non-cancelable dialog that shows a red-envelope amount and the user's balance, with a close
 * button and a go button. Both buttons read the on-screen bounds of the red pocket view, dismiss
 * the dialog, and pass those bounds, or null, to a callback the caller supplies. Callers set
 * goTvText and progressRedpackBean before the dialog starts. init sets the fixed labels and click
 * handlers, and onStart applies the caller's values and subscribes to balance updates.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AmountFormatter
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Receives the red pocket bounds from ViewBoundsHelper, or null when that view is not found;
     * it runs after dismiss.
     */
    var closeRunnable: ((IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?) -> Unit)? = null
    /**
     * An empty value leaves the go label that init set unchanged.
     */
    var goTvText: String = ""
    /**
     * Read only in onStart, so it must be assigned before the dialog is shown.
     */
    var progressRedpackBean: ProgressRedpackBean? = null

    /***********************************************分界线***************************************************/
    private val ivGo: TextView? by lazy {
        findViewById<TextView>(R.id.iv_go)
    }
    private val ivRedPocket: View? by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private val tvBalanceNum: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvTotalBalanceNum: TextView? by lazy {
        findViewById<TextView>(R.id.tv_total_balance_num)
    }
    private val tvTotalBalanceDesc: TextView? by lazy {
        findViewById<TextView>(R.id.tv_total_balance_desc)
    }
    private val tvBalanceNumUnitLeft: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_left)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumDesc: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_desc)
    }

    override fun init() {
        super.init()
        // With both cancel paths off, the dialog closes only through the two buttons, so one of
        // the callbacks always runs when it closes.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            var rectObj: IntArray? = null
            // Bounds are captured before dismiss, so the callback gets the position the envelope
            // had while it was visible.
            ivRedPocket?.let {
                rectObj = ViewBoundsHelper.getViewBounds(it)
            }
            dismiss()
            closeRunnable?.invoke(rectObj)
            // The analytics click is recorded last, after the callback has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Same flow as the close button, but it hands the bounds to goRunnable.
        findViewById<View>(R.id.iv_go)?.setOnClickListener { view ->
            var rectObj: IntArray? = null
            ivRedPocket?.let {
                rectObj = ViewBoundsHelper.getViewBounds(it)
            }
            dismiss()
            goRunnable?.invoke(rectObj)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onStart() {
        super.onStart()
        if (goTvText.isNotEmpty()) {
            // Looks the view up again by the same id that ivGo uses.
            findViewById<TextView>(R.id.iv_go)?.text = goTvText
        }
        progressRedpackBean?.let {
            tvBalanceNum?.text = AmountFormatter.format(it.amount).toString()
        }

        // A balance observer is registered on every onStart. Each update rewrites both the total
        // balance label and its description.
        DataCenter.sharedInstance().observeBalance {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.totalBalance + ""
            // The ratio of balance to totalBalance, computed by AmountFormatter and converted to a
            // Double. A ratio of zero or below clears the description.
            with(
                AmountFormatter.divide(it.balance.toString(), it.totalBalance).toDouble()
            ) {
                if (this > 0) {
                    tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        AmountFormatter.format(this) +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    tvTotalBalanceDesc?.text = ""
                }
            }
        }

    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

}
