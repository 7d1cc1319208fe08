/*
 * Drives the new-user reward flow on the main screen: it picks a first step from the operating
 * mode, loads a banner ad and an in-screen ad, and forwards results to a NewUserRedPocketView. The
 * banner uses a two-sided handshake over stateLock. The ad listener's onCancel and
 * tryShowNewUserRedPocket each record their side in tipShown, awardReady and adPending, and
 * whichever arrives second calls showAd. The in-screen ad races a timer started by
 * startNewUserInnerScreenAdTimber against the loader's callbacks, and lock plus adLoading and
 * adLoaded let only the first of them report. Most other methods pass a closure to DataCenter,
 * OperateModeUtil or UserUtil and let it carry the result, and destroy drops the view so later
 * null-checked uses skip it.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdError2
import unnamed.AdEventListenerAdapter
import unnamed.AdRequest2
import unnamed.AppStateCache
import unnamed.NewUserAdLoader
import unnamed.NewUserRedPocketView
import unnamed.Presenter
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import unnamed.UserData

class DramaMainPresenter : Presenter {

    /**
     * Set true when the in-screen ad timer fires, and reset to false when a new timer starts; load
     * callbacks that see it true skip their reporting.
     */
    private val adLoading = AtomicBoolean(false)
    /**
     * Set true by the in-screen loader's onCancel and onMessage; once true, a timer that fires
     * later skips its timeout callback. Only init clears it.
     */
    private val adLoaded = AtomicBoolean(false)
    /**
     * Guards adLoading, adLoaded and the timer cancel, so the timeout path and the load-result
     * path cannot interleave.
     */
    private val lock = Object()
    /**
     * Request start time in epoch millis, set outside this class; onMessage measures elapsed time
     * against it. Left at 0, the elapsed time is the whole epoch time, so failure is reported at
     * once.
     */
    internal var startTime = 0L
    /**
     * Timer from the latest startNewUserInnerScreenAdTimber; disposed by cancelTimer or by the
     * next start.
     */
    private var timerDisposable: Disposable? = null
    internal var dialogCallback: NewUserRedPocketView? = null
    /**
     * Banner request built once by showNewUserBanner and reused by every later load and show.
     */
    private var loadConfig: ACompareLoadCenter.AdLoadRequest? = null

    /**
     * Set true by both banner result callbacks, onCancel and onMessage.
     */
    private var tipShown = AtomicBoolean()
    /**
     * True after onCancel, false after onMessage; it gates tryShowNewUserRedPocket, so a banner is
     * shown there only after onCancel.
     */
    private var awardReady = AtomicBoolean()
    /**
     * Records that a show was asked for, so that a later onCancel shows the banner itself.
     */
    private val adPending = AtomicBoolean()
    /**
     * Minimum time in ms before onMessage reports failure, counted from startTime.
     */
    internal var timeoutMillis = 3000L
    /**
     * Guards the three banner flags and the show decision shared by tryShowNewUserRedPocket and
     * the banner listener.
     */
    private val stateLock = Object()

    init {
        adLoading.set(false)
        adLoaded.set(false)
        startTime = 0
        tipShown.set(false)
        awardReady.set(false)
        adPending.set(false)
    }

    // Shows the preloaded banner ad once it is loaded and the award result is ready
    internal fun tryShowNewUserRedPocket() {
        // Example: if this is called before the banner result, tipShown is false, so nothing shows
        // and adPending is set; onCancel then shows it. If it is called after onCancel, it shows
        // at once. After onMessage, awardReady is false and it never shows.
        if (loadConfig != null) synchronized(stateLock) {
            if (tipShown.get() && awardReady.get() && dialogCallback != null && !dialogCallback!!.newUserRedPocketDialogIsDismiss()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${loadConfig?.map}".toString()
                ACompareLoadCenter.getInstance().showAd(loadConfig!!)
            }
            // Set on every call, whether or not the ad was shown just now.
            adPending.set(true)
        }
    }

    internal
    fun showNewUserBanner(activity: Activity, posId: String, isRandomListener: Boolean = false) {
        // Only the first call builds the request; later calls keep the first activity and posId
        // and just reload.
        if (loadConfig == null) {
            loadConfig = ACompareLoadCenter.AdLoadRequest()
            loadConfig?.activity = activity
            // A single bid entry keyed by posId with price 1.0 and rank 1.
            val bidMap = LinkedHashMap<String, ACompareLoadCenter.AdLoadRequest.BidInfo>()
            val countInfo = ACompareLoadCenter.AdLoadRequest.BidInfo()
            countInfo.price = 1.0
            countInfo.rank = 1
            bidMap[posId] = countInfo
            loadConfig?.map = bidMap
            loadConfig?.listener = object : AdEventListenerAdapter() {
                override fun onCancel() {
                    super.onCancel()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Shows at once if a show was already requested and the dialog is still open;
                    // either way it records a usable result, so later tryShowNewUserRedPocket
                    // calls show the ad.
                    synchronized(stateLock) {
                        if (adPending.get() && dialogCallback != null && !dialogCallback!!.newUserRedPocketDialogIsDismiss()) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${loadConfig?.map}".toString()
                            ACompareLoadCenter.getInstance().showAd(loadConfig!!)
                        }
                        tipShown.set(true)
                        awardReady.set(true)
                    }
                }

                override fun onShow() {
                    super.onShow()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Pauses the dialog's timer while the ad is on screen, but only if the dialog
                    // is still up.
                    if (dialogCallback != null && !dialogCallback!!.newUserRedPocketDialogIsDismiss()) dialogCallback?.pauseNewUserRedPocketDialogOpenTimber()
                }

                override fun onStop() {
                    super.onStop()
                    // Resumes the timer whenever a view is set, even if the dialog was dismissed
                    // in the meantime.
                    dialogCallback?.resumeNewUserRedPocketDialogOpenTimber()
                }

                override fun onMessage(message: String?) {
                    super.onMessage(message)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${message}".toString()
                    // Marks the result as received but not usable, so tryShowNewUserRedPocket
                    // stops showing.
                    synchronized(stateLock) {
                        tipShown.set(true)
                        awardReady.set(false)
                    }
                }

                override fun onEvent(adError: AdError2?) {
                    super.onEvent(adError)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adError?.message}".toString()
                }

            }
        }
        if (isRandomListener) {
            // Pre-arms adPending so the ad shows as soon as onCancel arrives, if the dialog is
            // still open, without a tryShowNewUserRedPocket call.
            adPending.set(true)
        }
        // Runs on each call, including repeat calls that reuse the existing request and its flags.
        ACompareLoadCenter.getInstance().loadAd(loadConfig!!, 8000)
    }

    internal
    fun loadAndShowNewUserInnerScreenAd(
        activity: Activity,
        posId: String,
        callback: ((Boolean) -> Unit)?,
        failCallback: (() -> Unit)?
    ) {
        val adRequest = AdRequest2()
        adRequest.setActivity(activity)
        adRequest.setPosition(posId)
        val loader = NewUserAdLoader(adRequest)
        loader.setListener(object : AdEventListenerAdapter() {
            override fun onStop() {
                super.onStop()
                // onStop goes only to failCallback; it does not touch the lock or the flags.
                failCallback?.invoke()
            }

            override fun onCancel() {
                super.onCancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                synchronized(lock) {
                    // False means the timer has not fired, or none was started, so this result
                    // wins: the timer is cancelled, and the loader, callback and activity go to
                    // the closure that runs with the fast ad config.
                    if (!adLoading.get()) {
                        cancelTimer()
                        DataCenter.getInstance().queryFastAdConfig(
                            DramaMainPresenterLoadAndShowNewUserInnerScreenAdOnAdLoadedClosure1x1x1(
                                loader, this@DramaMainPresenter, callback, activity
                            )
                        )
                    }
                    // Set whether or not the timer won, so any timer callback still queued sees a
                    // result and skips the timeout callback.
                    adLoaded.set(true)
                }
            }

            override fun onMessage(message: String?) {
                super.onMessage(message)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${message}".toString()
                synchronized(lock) {
                    if (!adLoading.get()) {
                        cancelTimer()
                        val currentTime = System.currentTimeMillis()
                        // Example: with timeoutMillis 3000 and startTime 1200 ms ago, remainTime
                        // is 1800, so callback(false) runs 1800 ms later; with startTime 3500 ms
                        // ago it is -500 and runs at once.
                        val remainTime = timeoutMillis - (System.currentTimeMillis() - startTime)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        "${
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }${TimeUtils.millis2String(startTime)}${
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }${TimeUtils.millis2String(currentTime)}${
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }${remainTime}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                        // Report the failure no earlier than timeoutMillis after the request started
                        if (remainTime > 0) {
                            ThreadUtils3.postDelayed({
                                callback?.invoke(false)
                            }, remainTime)
                        } else {
                            callback?.invoke(false)
                        }
                    }
                    adLoaded.set(true)
                }
            }

            override fun onEvent(adError: AdError2?) {
                super.onEvent(adError)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${adError?.message}".toString()
                // Reports failure directly, without the lock, the adLoading check or the minimum
                // delay.
                callback?.invoke(false)
            }
        })
        // The listener is set before the loader is handed to the closure that queryFastAdConfig
        // invokes.
        DataCenter.getInstance().queryFastAdConfig(DramaMainPresenterLoadAndShowNewUserInnerScreenAdClosure2(loader))
    }

    internal
    fun startNewUserInnerScreenAdTimber(callback: (() -> Unit)?) {
        // Clears the timeout mark and drops any earlier timer before a new one is scheduled.
        adLoading.set(false)
        timerDisposable?.dispose()

        DataCenter.getInstance().queryFastAdConfig { config: UserData.FastAdConfig? ->
            val delayTime = config?.firstAdTimeoutSec ?: 0.0
            if (delayTime > 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${delayTime}".toString()
                // toLong truncates the seconds: 2.7 waits 2 s, and 0.5 gives a zero-second timer.
                timerDisposable =
                    Observable.timer(delayTime.toLong(), TimeUnit.SECONDS).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe(Consumer<Long> {
                        this@DramaMainPresenter.let {
                            synchronized(it.lock) {
                                // The timeout callback runs only if no load result has arrived;
                                // setting adLoading afterwards makes any later onCancel or
                                // onMessage skip its reporting.
                                if (!it.adLoaded.get()) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    callback?.invoke()
                                }
                                it.adLoading.set(true)
                            }
                        }
                    })
            }
        }
    }

    private fun checkNewUserTip(callback: (Boolean) -> Unit) {
        // The caller's callback is wrapped in the closure that queryNewUserTip invokes.
        DataCenter.getInstance().queryNewUserTip(DramaMainPresenterCheckNewUserTipClosure2(callback))
    }

    public
    fun receiveAward(fullAd: Boolean = false) {
        // DataCenter receives two closures, each given fullAd and this presenter.
        DataCenter.getInstance().receiveAward(
            DramaMainPresenterReceiveAwardClosure(fullAd, this),
            DramaMainPresenterReceiveAwardClosure2(fullAd, this)
        )
    }

    fun cancelTimer() {
        // Disposes without clearing the field; the in-screen load callbacks call this under lock
        // to stop the timeout.
        timerDisposable?.dispose()
    }

    fun requestTab() {
        // The user type is fetched first and then the mode; both reach the closure.
        DataCenter.getInstance().queryUserType { userType: Int ->
            OperateModeUtil.getRealMode().queryMode(DramaMainPresenterRequestTabClosure1x1(this, userType))
        }
    }

    fun checkNewUserTip() {
        // The result is forwarded to the view, and dropped if destroy has cleared it.
        checkNewUserTip { newUser ->
            dialogCallback?.showNewUserTip(newUser)
        }
    }

    override
    fun pause() {
    }

    override
    fun destroy() {
        // Clears the view so null-checked listener paths stop calling it; loaded ads and timers
        // are left alone.
        dialogCallback = null
    }

    override
    fun resume() {
    }

    fun setDialogCallback(callbackView: NewUserRedPocketView?) {
        this.dialogCallback = callbackView
    }

    fun needShowFloatWindow(callback: (Boolean) -> Unit) {
        OperateModeUtil.getRealMode().queryMode(DramaMainPresenterNeedShowFloatWindowClosure(callback))
    }

    public
    fun showNewUserRedPocketDialog(isFullScreen: Boolean) {
        // Does nothing when no view is set.
        dialogCallback?.showNewUserRedPocketDialog(isFullScreen)
    }

    public
    fun startMainFlow(activity: Activity) {
        OperateModeUtil.getRealMode().queryMode { mode: Int ->
            when (mode) {
                OperateModeUtil.MODE_DEFAULT -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getInstance().loadNewUserInfo(DramaMainPresenterStartMainFlowClosure1x1(this, activity))
                }

                OperateModeUtil.MODE_VIP -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // VIP mode loads the new-user state only when AppStateCache reports nothing
                    // saved today; otherwise it goes straight to the tip check.
                    val isSaved = AppStateCache.isSavedToday()
                    if (!isSaved) {
                        DataCenter.getInstance().loadNewUserState(DramaMainPresenterStartMainFlowClosure1x2(this))
                    } else {
                        checkNewUserTip()
                    }
                }

                OperateModeUtil.MODE_BIG_CASHBACK -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }

                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(DramaMainPresenterStartMainFlowClosure1x3(this, activity))
                }

                OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    /**
     * Returns the reference set by setDialogCallback, or null after destroy.
     */
    fun getDialogCallbackView(): NewUserRedPocketView? {
        return dialogCallback
    }

    fun checkShowFloatWindow() {
        OperateModeUtil.getRealMode().queryMode { mode: Int ->
            if (mode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW) {
                UserUtil.needShowNewUserGuide(DramaMainPresenterCheckShowFloatWindowClosure1x1(this))
            }
        }
    }

    fun checkPreLoadDramaA(activity: Activity) {
        // The mode result goes to a closure that holds the activity.
        OperateModeUtil.getRealMode().queryMode(DramaMainPresenterCheckPreLoadDramaAClosure(activity))
    }
}
