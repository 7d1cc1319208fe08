/*
 * Acts on the resolved operate mode after an award succeeds and picks one of four outcomes in
 * fixed priority. Try-out mode opens the withdraw page, then the guide-2 flag opens the float web
 * window for the current drama, then the guide-4 flag opens the plain float window, and otherwise
 * the movie-ticket success dialog runs. Every branch logs the popup through
 * DramaTracker.trackPopup51 with the activity's drama, module and search context. The first three
 * branches always record a DramaDataStore event; the fallback records it only when guide-123 is
 * true.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView

import java.util.concurrent.atomic.AtomicReference

import org.greenrobot.eventbus.EventBus

import unnamed.BalanceAnimEvent
import unnamed.DramaDataStore
import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaPlayActivityReceiveAward1SuccessClosure1x1x1x2x1(
    private val playActivity: com.syvetor.drama.play.DramaPlayActivity,
    private val isWithdrawGuideTest2: AtomicReference<Boolean?>,
    private val isWithdrawGuideTest4: AtomicReference<Boolean?>,
    private val isWithdrawGuideTest123: AtomicReference<Boolean?>,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        // The mode is checked first, so it wins over the flags: with MODE_BIG_CASHBACK_TRY_OUT and
        // guide-2 true, only the withdraw path runs.
        if (i == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
            DramaTracker.trackPopup51(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            // If no activity resolves from the context, the jump is skipped, but the balance event
            // below is still posted.
            ActivityUtils.getActivityByContext(playActivity)?.let {
                DramaRouterPath.jumpToWithdraw(it)
            }
            EventBus.getDefault().post(BalanceAnimEvent(1))
        } else if (isWithdrawGuideTest2.get() == true) {
            DramaTracker.trackPopup51(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            // Passes the current dramaId along with the literal arguments 2 and 1 to showForDrama.
            DramaCommonWebView.getFloatWindow().showForDrama(
                2,
                1,
                playActivity.dramaId
            )
        } else if (isWithdrawGuideTest4.get() == true) {
            DramaTracker.trackPopup51(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            // Here the float window is shown against the activity itself, with no drama id.
            DramaCommonWebView.getFloatWindow().show(playActivity)
        } else {
            DramaTracker.trackPopup51(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // In the fallback the data-store event is conditional: with guide-123 false or null,
            // only the popup tracking runs before the dialog.
            if (isWithdrawGuideTest123.get() == true) {
                DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            }
            // Forwards the icon locations captured at construction, either of which may be null,
            // to the movie-ticket dialog callback.
            successMovieTicketDramaDialogRunnable.invoke(
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        }
    }
}
