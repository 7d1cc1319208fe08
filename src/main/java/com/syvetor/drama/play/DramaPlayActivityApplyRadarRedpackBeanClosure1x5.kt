/*
 * Reports only the popup-51 event to DramaTracker, with the owning activity's drama, module and
 * search context and two decoded strings, and posts no EventBus event.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaPlayActivityApplyRadarRedpackBeanClosure1x5(private val owner: DramaPlayActivity) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        DramaTracker.trackPopup51(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
