package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaTracker
import unnamed.NoArgCallback
import unnamed.StringDecoder

class DramaPlayActivityApplyRadarRedpackBeanClosure1x9(private val activity: DramaPlayActivity) :
    Lambda<Unit>(0), NoArgCallback<Unit> {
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
