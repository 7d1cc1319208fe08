package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

/** The radar's double-it dialog shows the packet's amount: the video pauses under it. */
class DramaPlayActivityApplyRadarRedpackBeanClosure1x3(private val owner: DramaPlayActivity) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        // Posts 0, the counterpart of the 1 sent when the dialog closes. The amount itself goes
        // nowhere.
        EventBus.getDefault().post(BalanceAnimEvent(0))
        DramaTracker.trackPopup50(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
