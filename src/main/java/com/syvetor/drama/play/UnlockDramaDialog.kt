/*
 * Shows a modal prompt to unlock a drama episode, with open, close and member buttons, and a
 * layout and wording chosen by a numeric style. Callers set the Runnable fields and flags, then
 * call show(item, episode, style), which stores the data, shows the dialog and starts the optional
 * auto-open countdown. Each exit path (a button, back press or countdown timeout) first puts its
 * callback into runnable and then dismisses. callDismiss stops the timer and runs whichever
 * callback was chosen last. The countdown ticks once a second on the main thread and can be paused
 * and resumed without losing its place.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem2
import unnamed.StringDecoder

class UnlockDramaDialog(activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    // 倒计时的总秒数
    private var countDownTotalSecond = 0.0
    // 当前已经倒计时的秒数
    private var countDownSecond = 0.0
    private var openTimberDisposable: Disposable? = null

    /**
     * While true, ticks still arrive but are skipped, so countDownSecond stays frozen and the time
     * spent paused is not counted.
     */
    private var pauseOpenCountDown = false

    var activity: Activity = activity
    var backPressedRunnable: Runnable? = null
    var openRunnable: Runnable? = null
    var openTimeOutRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null
    //是否能够按返回键取消
    var enableBackPressedCancel = false
    var addBalance:String ? = null//解锁后能获取的佣金金额
    private var dramaItem: DramaItem2? = null
    private var episode: DramaItem2.DramaEpisode? = null
    /**
     * The callback that callDismiss will run; each exit path overwrites it just before dismissing.
     */
    private var runnable: Runnable? = null
    // 是否启用打开倒计时
    private var isEnableStartOpenTimber = false
    // 解锁对话框样式  默认都是第一版xml
    private var style = 1

    override fun getLayoutResource(): Int {
        // Styles other than 2, 3 and 4 (including the default 1) use the first layout.
        return if(style == 2){
            R.layout.gz_drama_un_lock_drama_dialog2
        }else if(style == 3){
            R.layout.gz_drama_un_lock_drama_dialog3
        }
        else if(style == 4){
            R.layout.gz_drama_un_lock_drama_dialog4
        }else{
            R.layout.gz_drama_un_lock_drama_dialog
        }
    }

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title)!! }
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tv_sub_title)!! }
    private val tvUnlockitle by lazy { findViewById<TextView>(R.id.tv_unlock_title)!! }
    private val tvTitleContent by lazy { findViewById<TextView>(R.id.tv_title_content)!! }
    private val ivLottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view)!! }
    private val timberTv by lazy { findViewById<TextView>(R.id.timber_tv)!! }

    private val canGetMoneyTv by lazy { findViewById<TextView>(R.id.tv_can_get_money)!! }
    private val tvUnlockTitle1 by lazy { findViewById<TextView>(R.id.tv_unlock_title1)!! }
    private val tvUnlockTitle2 by lazy { findViewById<TextView>(R.id.tv_unlock_title2)!! }


    private fun startOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // With a total of 5, the label first shows 5; the following ticks show 4, 3, 2 and 1 as
        // countDownSecond rises from 0 to 4. The fifth tick computes 5-1-4=0 and dismisses, so the
        // run takes about five seconds.
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // 不是暂停倒计时情况下 需要跟新UI倒计时
            if (!pauseOpenCountDown) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val tickMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond

                var outL = (countDownTotalSecond - 1 - countDownSecond).toInt()
                timberTv?.apply {
                    text = outL.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                // 倒计时完成
                if (outL <= 0) {
                    // The timer is disposed before dismiss so no further tick can fire during
                    // dismissal; the early return skips the increment.
                    openTimberDisposable?.dispose()
                    runnable = openTimeOutRunnable
                    dismiss()
                    return@subscribe
                }
                countDownSecond++
            }
        }
    }

    override fun callDismiss() {
        super.callDismiss()
        // Disposing here stops a running countdown whatever path closed the dialog, so a later
        // tick cannot call dismiss again.
        openTimberDisposable?.dispose()
        runnable?.apply {
            run()
        }
    }

    //读取配置中的倒计时秒数，大于0时显示倒计时并开始计时
    fun checkStartOpenTimber() {
        // 是否启用打开倒计时
        if(isEnableStartOpenTimber){
            DataCenter.sharedInstance().getFastAdConfig {
                // If the config is null, the previous total is kept.
                it?.apply {
                    countDownTotalSecond = this.redPacketAutoOpenSec
                }
                if (countDownTotalSecond > 0) {
                    timberTv?.apply {
                        visibility = View.VISIBLE
                        text = countDownTotalSecond.toInt()
                            .toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The timer starts only after the label has shown the full total, so the
                        // first tick shows one second less.
                        startOpenTimber()
                    }
                } else {
                    timberTv?.visibility = View.GONE
                }
            }
        }else{
            timberTv?.visibility = View.GONE
        }
    }

    /**
     * 当 isEnable = true 那么当对话框显示的时候，会启动一个倒计时，当倒计时为0的时候，会执行openTimeOutRunnable的run方法，
     * 将对话框消失，当 isEnable = false 那么当对话框显示的时候，不会启动倒计时。
     */
    fun enableStartOpenTimber(enable: Boolean) {
        this.isEnableStartOpenTimber  = enable
    }

    override fun init() {
        super.init()
        //是否能够按返回键取消
        if (enableBackPressedCancel) {
            // enableBackPressedCancel must be set before init runs, because it is read only here.
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)
        //风格
        if(style == 2){
            tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }else if(style == 3){
            tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }else if(style == 4){
            tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()));
            tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()));
        }else{
            tvUnlockTitle1?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tvUnlockTitle2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tvSubTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            // Clearing the pending callback keeps the dialog open, and a later dismiss with no
            // other choice runs nothing.
            runnable = null
            gotoMemberRunnable?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 获取奖励门票
        DataCenter.sharedInstance().getGlobalAdAwardTicket {
            tvUnlockitle?.text = it.toString()
        }
    }

    // 重写onBackPressed方法返回键事件
    override fun onBackPressed() {
        // If the dialog is cancelable, super closes it and callDismiss runs backPressedRunnable.
        // If it is not cancelable, the dialog stays open and the value waits for the next dismiss.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var sName = dramaItem?.getName()
        // A name longer than eight characters is cut to its first seven plus a suffix. A
        // 10-character name keeps 7, while a name of exactly 8 is left whole.
        if(sName!=null && sName.length > 8){
            sName = sName.substring(0,7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        var sAddBalance = addBalance
        // A null addBalance leaves the money label untouched. An empty string shows fixed text,
        // and any other value is wrapped in text and parsed as HTML.
        if(sAddBalance != null) {
            var sHtm = if(sAddBalance == "") StringDecoder.decode(byteArrayOf(), byteArrayOf())
                      else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sAddBalance+ StringDecoder.decode(byteArrayOf(), byteArrayOf())
            canGetMoneyTv?.text = Html.fromHtml(sHtm)
            canGetMoneyTv?.visibility = View.VISIBLE
        }
        tvTitleContent?.text = sName +" " +  episode?.episodeName
    }

    // 暂停倒计时

    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val beforeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val afterMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    // 重新开始倒计时
    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val beforeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val afterMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    fun show(dramaItem: DramaItem2?, episode: DramaItem2.DramaEpisode?, style:Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        // The style is stored before show() because getLayoutResource and init branch on it.
        this.style = style
        show()
        // This runs after show() so the countdown label looked up by timberTv is present in the
        // inflated layout.
        checkStartOpenTimber()
    }



}
