/*
 * Reports the popup-50 event to DramaTracker with the owning activity's drama, module and search
 * context, sending the ValidCache's value as text in the ecpm place.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaPlayActivityApplyRadarRedpackBeanClosure1x8(private val owner: DramaPlayActivity) : Function1<ValidCache, Unit> {
    override fun invoke(validCache: ValidCache) {
        DramaTracker.trackPopup50WithEcpm(owner.dramaItem, owner.moduleName, owner.moduleOrder, owner.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), validCache.value.toString())
    }
}
