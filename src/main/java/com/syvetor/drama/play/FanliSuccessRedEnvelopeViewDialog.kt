/*
 * Shows a red-envelope result dialog with the awarded amount, the total balance and, when
 * positive, the gap between total and current balance. Child views are looked up lazily once the
 * layout from getLayoutResource is set. init sets fixed texts and wires the close and go buttons,
 * which each dismiss the dialog and pass the red-pocket view's bounds to closeRunnable or
 * goRunnable. onStart fills in awardNumber and subscribes to DataCenter balance updates.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AmountFormatter
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Each view is found on first access and asserted non-null, so a layout lacking the id throws
     * at that point.
     */
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket)!! }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)!!
    }
    private val tvTotalBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_total_balance_num)!!

    }
    private val tvTotalBalanceDesc by lazy {

        findViewById<TextView>(R.id.tv_total_balance_desc)!!
    }

    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc)!! }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go)!! }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right)!! }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left)!! }
    /**
     * Both callbacks receive the red-pocket bounds from ViewBoundsHelper, taken just before the
     * dialog is dismissed.
     */
    var goRunnable: ((IntArray?) -> Unit)? = null
    var closeRunnable: ((IntArray?) -> Unit)? = null
    /**
     * This value is read only in onStart, so it must be set before the dialog starts. While it is
     * null, tv_balance_num keeps its layout text.
     */
    var awardNumber: String? = null
    override fun getLayoutResource(): Int {

        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    override
    fun init() = super.init().also {

        // Back presses and outside touches do not close the dialog, which leaves the two buttons
        // below to dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are read before dismiss() so that they describe the red-pocket view while
            // the dialog is still showing.
            val viewBounds = ivRedPocket?.let { ViewBoundsHelper.getViewBounds(it) }
            dismiss()
            closeRunnable?.invoke(viewBounds)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val viewBounds = ivRedPocket?.let { ViewBoundsHelper.getViewBounds(it) }
            dismiss()
            goRunnable?.invoke(viewBounds)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()


        awardNumber?.let {
            tvBalanceNum?.text = it


        }

        DataCenter.sharedInstance.observeBalance { balanceInfo ->

            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.totalBalance + ""
            // Example: a totalBalance of 12.5 and a balance of 10 give 2.5, so the description
            // shows the formatted 2.5. When the two are equal, the difference is 0 and the text is
            // cleared.
            val difference = AmountFormatter.subtract(balanceInfo.totalBalance, balanceInfo.balance.toString()).toDouble()
            if (difference > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AmountFormatter.format(difference) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
