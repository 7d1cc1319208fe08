/*
 * Callback that hands the owning activity's drama item, module name, module order and search
 * keywords to DramaTracker.trackPopup51.
 */
package com.syvetor.drama.play

import unnamed.Callback3
import unnamed.DramaTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class DramaPlayActivityApplyProgressRedpackBeanClosure1x3(private val owner: DramaPlayActivity) : Callback3<ProgressRedpackBean?, Unit> {
    override fun invoke(bean: ProgressRedpackBean?) {
        // Runs for a null bean too, since the bean is never checked. The two trailing labels are
        // produced by StringDecoder on each call.
        DramaTracker.trackPopup51(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
