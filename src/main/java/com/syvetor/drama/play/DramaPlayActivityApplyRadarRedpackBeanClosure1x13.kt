/*
 * Three-argument callback that records popup event 51 with an eCPM value. The second argument goes
 * through unchanged as that value, together with the owning activity's drama item, module name,
 * module order, search keywords and two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaPlayActivityApplyRadarRedpackBeanClosure1x13(private val owner: DramaPlayActivity) : Function3<String?, String, Boolean, Unit> {
    override fun invoke(p1: String?, p2: String, p3: Boolean) {
        // The boolean picks the branch, and each branch calls trackPopup51WithEcpm once with p2
        // last.
        if (p3) {
            DramaTracker.trackPopup51WithEcpm(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), p2)
        } else {
            DramaTracker.trackPopup51WithEcpm(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), p2)
        }
    }
}
