/*
 * A modal unlock dialog with three buttons: open, double and close. Each button stores the
 * matching caller-supplied Runnable in runnable and then dismisses, and callDismiss runs that
 * Runnable. Callers set the Runnables, jlEcpm and kpEcpm, then call show or show2, which set
 * needIvNoWatchA before showing. onStart uses that flag and the two ecpm values to pick which
 * DataCenter fetch results fill tvBalanceNum and tvDouble, and whether ivNoWatchA is visible.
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

class UnlockDramaDialog2(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * 剧详信息
     */
    private var dramaItem: DramaItem2? = null
    /**
     * 锁住的第几集
     */
    private var episode: DramaItem2.DramaEpisode? = null
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Holds the action chosen by the last button click; it stays null until a button is clicked,
     * and then callDismiss runs nothing.
     */
    private var runnable: Runnable? = null
    /**
     * Set to true by show and false by show2; onStart reads it on every start.
     */
    internal var needIvNoWatchA = true
    var openRunnable: Runnable? = null
    /**
     * The base dismissal runs first, so the chosen action only runs after it.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    var doubleRunnable: Runnable? = null

    /**
     * Each view is looked up once, on first access after the layout is set; a missing id gives
     * null, and the safe calls skip it.
     */
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvDouble: TextView? by lazy { findViewById<TextView>(R.id.tv_double) }

    private val tvTitle: TextView? by lazy { findViewById<TextView>(R.id.tv_title) }

    private val tvTitleDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }

    private val ivNoWatchA: ImageView? by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose: View? by lazy { findViewById<View>(R.id.iv_close) }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }
    override fun init() {
        super.init()
        // Back press and outside touches cannot close the dialog, so it normally closes through a
        // button that has already chosen its Runnable.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View?>(R.id.iv_open)?.setOnClickListener {
            // 点击开通
            runnable = openRunnable
            dismiss()
        }
        findViewById<View?>(R.id.v_double_open)?.setOnClickListener {
            // 点击双倍
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.run {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        tvTitleDesc?.run {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        tvBalanceNum.textSet(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight.textSet(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.run {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // The callback value it is the base passed to AmountFormatter.add whenever the matching
        // ecpm is not positive.
        DataCenter.sharedInstance().requestMinEcpm {
            if(needIvNoWatchA){
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val kpEcpmText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                // kpEcpm defaults to 0.0, so it takes this branch unless the caller set a positive
                // value. Otherwise the fetch key is the divide result as a string: a result of 2.5
                // sends "2.5".
                if(kpEcpm<=0){
                    DataCenter.sharedInstance().fetch(AmountFormatter.add(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                        tvBalanceNum?.text = it
                    }
                }else{
                    val divide = AmountFormatter.divide(kpEcpm, 1000.0).toDouble()
                    DataCenter.sharedInstance().fetch(divide.toString() + "") {
                        tvBalanceNum?.text = it
                    }
                }

            }else{
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val jlEcpmText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
            // If jlEcpm is not positive, tvDouble gets fixed text. tvBalanceNum is only refilled
            // on the show2 path, because on the show path the kpEcpm branch above already fills
            // it.
            if(jlEcpm<=0){
                tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                if(needIvNoWatchA){

                }else{
                    DataCenter.sharedInstance().fetch(AmountFormatter.add(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                        tvBalanceNum?.text = it
                    }
                }
            }else{
                val divide = AmountFormatter.divide(jlEcpm, 1000.0)
                DataCenter.sharedInstance().fetch(divide.toDouble().toString() + "") {

                    // On the show2 path the balance shows the fetched value, truncated to 4 and
                    // formatted. Both paths then prefix it into tvDouble.
                    if(needIvNoWatchA){

                    }else{
                        tvBalanceNum?.run {
                            text = AmountFormatter.format(AmountFormatter.truncate(it, 4))
                        }
                    }

                    tvDouble?.run {
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                    }
                }

            }

        }
        // This runs at once, not in the callback. INVISIBLE hides the image but keeps its layout
        // space.
        if(needIvNoWatchA){
            ivNoWatchA?.visibility = View.VISIBLE
        }else{
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    /**
     * The flag must be set before show(), because onStart reads it.
     */
    fun show(dramaItem: DramaItem2?, episode: DramaItem2.DramaEpisode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = true
        show()
    }
    fun show2(dramaItem: DramaItem2?, episode: DramaItem2.DramaEpisode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = false
        show()
    }

    var closeRunnable: Runnable? = null
    /**
     * Callers should set both values before show, because onStart reads them; values of zero or
     * below take the AmountFormatter.add branches.
     */
    var jlEcpm = 0.0
    var kpEcpm = 0.0
}
