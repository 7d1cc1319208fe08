package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTracker

class CSJDramaPlayFragmentRequestDramaDetailResultClosure1x1x1x1x3(
    private val dramaItem: DramaItem,
    private val fragment: CSJDramaPlayFragment
) : Function0<Unit> {

    override fun invoke() {
        DramaTracker.trackEvent58(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
