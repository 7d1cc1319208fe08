/*
 * Acts on the operate mode resolved after an award succeeds. It tracks the popup once up front,
 * and the first matching case then decides the follow-up. Try-out mode jumps to withdraw and posts
 * a balance animation event. Guide-2 only posts that event, and guide-4 shows the float window
 * when the cached withdraw level passes UserUtil.isCode12, otherwise posting the event. Any other
 * case shows the movie-ticket success dialog. The three shared AtomicReference flags are read at
 * call time.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView

import java.util.concurrent.atomic.AtomicReference

import org.greenrobot.eventbus.EventBus

import unnamed.BalanceAnimEvent
import unnamed.DramaDataStore
import unnamed.DramaTracker
import unnamed.StringDecoder

class ReceiveAward1SuccessCallback(
    private val playActivity: com.syvetor.drama.play.DramaPlayActivity,
    private val isWithdrawGuideTest2: AtomicReference<Boolean?>,
    private val isWithdrawGuideTest4: AtomicReference<Boolean?>,
    private val isWithdrawGuideTest123: AtomicReference<Boolean?>,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) :
    (Int) -> Unit {
    override fun invoke(i: Int) {
        // Tracking happens before branching, so every mode logs the popup exactly once.
        DramaTracker.trackPopup51(
            playActivity.dramaItem,
            playActivity.moduleName,
            playActivity.moduleOrder,
            playActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // The mode outranks the flags: in try-out mode the guide checks are never reached.
        if (i == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
            DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            // If no activity resolves from the context, the jump is skipped, yet the balance event
            // is still posted.
            ActivityUtils.getActivityByContext(playActivity)?.let {
                DramaRouterPath.jumpToWithdraw(it)
            }
            EventBus.getDefault().post(BalanceAnimEvent(1))
        } else if (isWithdrawGuideTest2.get() == true) {
            DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            EventBus.getDefault().post(BalanceAnimEvent(1))
        } else if (isWithdrawGuideTest4.get() == true) {
            DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            // The level comes from DataCenter's cached value at call time; nothing here refreshes
            // it.
            val withdrawLevel = DataCenter.sharedInstance().cachedWithdrawLevel
            if (UserUtil.isCode12(withdrawLevel)) {
                val floatWindow = DramaCommonWebView.getFloatWindow()
                floatWindow.show(playActivity)
            } else {
                EventBus.getDefault().post(BalanceAnimEvent(1))
            }
        } else {
            // Only a guide-123 value of true records the data-store event on this path.
            if (isWithdrawGuideTest123.get() == true) {
                DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            }
            // The icon locations may be null; they are passed to the dialog callback unchanged.
            successMovieTicketDramaDialogRunnable.invoke(
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        }
    }
}
