/*
 * When an added balance arrives, reports it to DramaTracker as event 4 with the activity's drama,
 * module and search context; a null balance reports nothing.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaPlayActivityApplyRadarRedpackBeanClosure1x18(private val activity: DramaPlayActivity) : Function1<String?, Unit> {
    override fun invoke(addBalance: String?) {
        addBalance?.let {
            DramaTracker.trackEvent4(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), it
            )
        }
    }
}
