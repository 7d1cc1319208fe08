/*
 * Handles the episode picked from the drama detail result. It pauses scanning through
 * dramaPlayCallBack, tracks trackEvent57 and posts BalanceAnimEvent(1) on the default EventBus. A
 * null episode ends the handling there. A locked episode goes to onCheckTicket and an unlocked one
 * to onResumeScanAfter.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.DramaItem2
import unnamed.DramaTracker

class CSJDramaPlayFragmentRequestDramaDetailResultClosure1x1x1x1x1(val fragment: CSJDramaPlayFragment,
                                val dramaItem: DramaItem2
) : Function1<DramaItem2.DramaEpisode?, Unit> {

    override fun invoke(p1: DramaItem2.DramaEpisode?) {
        fragment.dramaPlayCallBack?.onPauseScan()
        DramaTracker.trackEvent57(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        EventBus.getDefault().post(BalanceAnimEvent(1))
        // The two branches differ only in when setCurrentDramaIndex runs. When checkChannelMatch
        // is true, the widget moves to the episode even if it is locked; otherwise it moves only
        // for unlocked episodes.
        if (UserGroupTestManager.getInstance().checkChannelMatch()) {
            p1?.let {
                fragment.gzDPWidget?.setCurrentDramaIndex(p1.episodeIndex)
                if (p1.locked) {
                    fragment.dramaPlayCallBack?.onCheckTicket(p1)
                } else {
                    fragment.dramaPlayCallBack?.onResumeScanAfter()
                }
            }
        } else {
            p1?.let {
                if (p1.locked) {
                    fragment.dramaPlayCallBack?.onCheckTicket(p1)
                } else {
                    fragment.gzDPWidget?.setCurrentDramaIndex(p1.episodeIndex)
                    fragment.dramaPlayCallBack?.onResumeScanAfter()
                }
            }
        }
    }
}
