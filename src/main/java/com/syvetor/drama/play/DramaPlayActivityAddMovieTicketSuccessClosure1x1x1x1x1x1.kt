/*
 * Handles a callback that receives begin and end positions. It always records the popup, with one
 * of two decoded labels chosen by unLockDramaDialogOptimizeGroup. It then either requests the
 * user's movie ticket through the presenter or defers to the success-dialog handler it was built
 * with, passing the same positions.
 */
package com.syvetor.drama.play

import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.DramaDataStore
import unnamed.DramaItem2
import unnamed.DramaTicketInfo
import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaPlayActivityAddMovieTicketSuccessClosure1x1x1x1x1x1(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: AtomicReference<Boolean?>,
    private val episode: DramaItem2.DramaEpisode,
    private val movieTicketBalanceBean: DramaTicketInfo,
    private val successMovieTicketDramaDialogRunnable: Function2<IntArray?, IntArray?, Unit>
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(beginPos: IntArray?, endPos: IntArray?) {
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
        // The reference is read at call time and compared with true, so null and false both take
        // the else branch.
        if (isWithdrawGuideTest3.get() == true) {
            DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            // After the event is tracked, the presenter requests the ticket for this episode and
            // balance; the presenter must be a DramaPlayPresenter or the cast throws.
            EventBus.getDefault().post(BalanceAnimEvent(1))
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                episode,
                movieTicketBalanceBean
            )
        } else {
            successMovieTicketDramaDialogRunnable.invoke(beginPos, endPos)
        }
    }
}
