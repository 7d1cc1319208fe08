/*
 * Zero-argument callback that sends the owning activity's drama item, module name, module order,
 * search keywords and two decoded labels to DramaTracker.trackPopup51.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaPlayActivityApplyRadarRedpackBeanClosure1x10(private val owner: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        DramaTracker.trackPopup51(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
