/*
 * Handles a begin/end position callback by recording the popup with the same arguments on either
 * branch, with the label chosen by unLockDramaDialogOptimizeGroup. When isWithdrawGuideTest3 holds
 * true, it also tracks an event, saves the episode and ticket on the activity and opens the
 * withdraw guide in the shared float window, ignoring the positions. Otherwise it passes the
 * positions unchanged to the success-dialog handler it was built with.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import java.util.concurrent.atomic.AtomicReference
import unnamed.DramaDataStore
import unnamed.DramaItem2
import unnamed.DramaTicketInfo
import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaPlayActivityAddMovieTicketSuccessClosure1x1x1x1x1x2(
    private val isWithdrawGuideTest3: AtomicReference<Boolean?>,
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem2.DramaEpisode,
    private val movieTicketBalanceBean: DramaTicketInfo,
    private val successMovieTicketDramaDialogRunnable: Function2<IntArray?, IntArray?, Unit>
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(beginPos: IntArray?, endPos: IntArray?) {
        // Only a stored true selects the guide path; null and false fall to the else branch.
        if (isWithdrawGuideTest3.get() == true) {
            DramaTracker.trackPopup51(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            // The episode and ticket are kept in activity fields, since the guide call receives
            // only the drama id and two numbers.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean
            DramaCommonWebView.getFloatWindow().showWithdrawGuide(3, 0, activity.dramaId)
        } else {
            DramaTracker.trackPopup51(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            successMovieTicketDramaDialogRunnable.invoke(beginPos, endPos)
        }
    }
}
