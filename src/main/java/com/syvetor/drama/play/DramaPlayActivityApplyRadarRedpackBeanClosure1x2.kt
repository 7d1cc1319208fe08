/*
 * Posts BalanceAnimEvent(1) to the default EventBus for any subscribers, then reports the popup-51
 * event to DramaTracker with the owning activity's drama, module and search context and two
 * decoded strings.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

/** The radar's double-it dialog closed without the video: the video goes on. */
class DramaPlayActivityApplyRadarRedpackBeanClosure1x2(private val owner: DramaPlayActivity) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        EventBus.getDefault().post(BalanceAnimEvent(1))
        DramaTracker.trackPopup51(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
