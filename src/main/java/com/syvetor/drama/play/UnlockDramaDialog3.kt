/*
 * Shows a non-cancelable unlock dialog whose amounts come from DataCenter ecpm requests. Callers
 * set jlEcpm, kpEcpm and the three Runnables, then call show or show2, which store the drama and
 * episode and set needIvNoWatchA before onStart runs. onStart asks for the minimum ecpm and,
 * inside that callback, fills the balance and double texts from further asynchronous requests. A
 * click on open, double or close stores the matching Runnable and dismisses, and callDismiss runs
 * it afterwards.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AmountFormatter
import unnamed.DramaItem2
import unnamed.StringDecoder
import unnamed.textSet

class UnlockDramaDialog3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * Set by the caller before any click; if one is null, its button only dismisses the dialog.
     */
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null

    private var dramaItem: DramaItem2? = null
    private var episode: DramaItem2.DramaEpisode? = null
    /**
     * Zero or below selects the fallback paths in onStart, so set both before showing.
     */
    var jlEcpm: Double = 0.0
    var kpEcpm: Double = 0.0

    override fun getLayoutResource() = R.layout.gz_drama_un_lock_drama_dialog6

    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each lazy lookup resolves on first access, so it must come after the layout is set; a
     * missing id leaves the view null and its updates are skipped.
     */
    private val tvBalanceNum: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }

    private val tvDouble: TextView? by lazy {
        findViewById<TextView>(R.id.tv_double)
    }
    private val tvTitle: TextView? by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val tvTitleDesc: TextView? by lazy {
        findViewById<TextView>(R.id.tv_title_desc)
    }

    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val ivNoWatchA: ImageView? by lazy {
        findViewById<ImageView>(R.id.iv_no_watch_a)
    }

    private val ivClose: View? by lazy {
        findViewById<View>(R.id.iv_close)
    }

    /**
     * Holds the Runnable picked by the last button click; callDismiss consumes it.
     */
    private var runnable: Runnable? = null
    override fun init() {
        super.init()
        // Back press and outside touches cannot close the dialog, so every exit goes through one
        // of the three buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_open)?.let {
            it.setOnClickListener {
                runnable = openRunnable
                dismiss()
            }
        }
        findViewById<View>(R.id.v_double_open)?.let {
            it.setOnClickListener {
                runnable = doubleRunnable
                dismiss()
            }
        }

        ivClose?.let {
            it.setOnClickListener {
                runnable = closeRunnable
                dismiss()
            }
        }

        tvTitle?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        tvTitleDesc?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        tvBalanceNum.textSet(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight.textSet(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        tvBalanceNumUnitRight?.let {
            it.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // All text updates below wait for this callback; its minimum value is used only when
        // jlEcpm is not positive.
        DataCenter.sharedInstance().requestMinEcpm {
            val unit = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tempJl = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm

            // A jlEcpm of exactly 0.0 fails this check and falls to the minimum-ecpm branch.
            if (jlEcpm > 0f) {
                // 显示的值为 jlEcpm / 1000
                DataCenter.sharedInstance().requestEcpm("${AmountFormatter.divide(jlEcpm, 1000.0)}") {
                    tvBalanceNum?.text = it
                }
            } else {
                // 没有 jlEcpm 时按最低 ecpm 计算
                DataCenter.sharedInstance().requestEcpm(AmountFormatter.multiply(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                    tvBalanceNum?.text = it
                }
            }

            // 双倍
            if (!needIvNoWatchA) {
                val cpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val modulusA = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            val minCpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tempkp = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
            // Without a positive kpEcpm no request is made and tvDouble gets a fixed text.
            if (kpEcpm <= 0f) {
                tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // For example, a kpEcpm of 3000.0 is sent as its quotient with 1000.0.
                DataCenter.sharedInstance().requestEcpm("${AmountFormatter.divide(kpEcpm, 1000.0)}") {
                    // The flag is read when the callback runs, so it reflects the latest show or
                    // show2 call.
                    if (needIvNoWatchA) {
                        tvDouble?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it).plus("")
                    } else {
                        tvDouble?.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AmountFormatter.format(AmountFormatter.multiply(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())))).plus("")
                    }
                }
            }
        }

        // Runs at once, before any of the asynchronous callbacks above deliver text.
        ivNoWatchA?.visibility = View.INVISIBLE
    }

    /**
     * True after show and false after show2; it decides how the double text is built.
     */
    private var needIvNoWatchA = true

    fun show(dramaItem: DramaItem2?, episode: DramaItem2.DramaEpisode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * Same as show, but clearing needIvNoWatchA makes onStart multiply and format the double
     * amount.
     */
    fun show2(dramaItem: DramaItem2?, episode: DramaItem2.DramaEpisode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }

    /**
     * The chosen action runs only after the base dismissal, so the dialog is already gone when it
     * executes.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }
}
