/*
 * Zero-argument callback that gives DramaTracker.trackPopup50 the owning activity's drama item,
 * module name, module order, search keywords and one decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaPlayActivityApplyProgressRedpackBeanClosure1x7(private val owner: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        DramaTracker.trackPopup50(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
