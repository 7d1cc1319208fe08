/*
 * Sends DramaTracker the popup-51 event with the given ecpm and two decoded strings, along with
 * the owning DramaPlayActivity's drama, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaPlayActivityApplyRadarRedpackBeanClosure1x17(private val owner: DramaPlayActivity) : Function2<String, Boolean, Unit> {
    override fun invoke(ecpm: String, active: Boolean) {
        DramaTracker.trackPopup51WithEcpm(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), ecpm)
    }
}
