/*
 * Reports a popup event via DramaTracker.trackPopup50 when invoked, passing the activity's drama
 * item, module name, module order, search keywords and a decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaPlayActivityApplyRadarRedpackBeanClosure1x9(private val activity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        activity.apply {
            DramaTracker.trackPopup50(
                dramaItem,
                moduleName,
                moduleOrder,
                searchKeywords,
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf())
            )
        }
    }
}
