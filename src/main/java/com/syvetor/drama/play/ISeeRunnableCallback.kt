/*
 * Reacts to a Boolean result from a popup. Both outcomes first log the same popup event with the
 * activity's drama context, then differ in what they leave behind.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.BalanceAnimEvent
import unnamed.StringDecoder

class ISeeRunnableCallback internal constructor(private val activity: DramaPlayActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        if (b) {
            DramaTracker.trackPopup51(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // No balance animation is posted on this branch; setting this activity flag is the
            // only state change.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
        } else {
            DramaTracker.trackPopup51(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The false case ends the flow by posting BalanceAnimEvent(1), the same event
            // CloseRunnableCallback posts.
            EventBus.getDefault().post(BalanceAnimEvent(1))
        }
    }
}
