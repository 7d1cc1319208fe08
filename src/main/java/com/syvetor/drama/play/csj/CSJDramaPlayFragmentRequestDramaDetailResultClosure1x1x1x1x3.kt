/*
 * Callback that, when invoked, sends a tracking event for the held drama item, reading the
 * fragment's module name, order and search keywords at call time.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem2
import unnamed.DramaTracker

class CSJDramaPlayFragmentRequestDramaDetailResultClosure1x1x1x1x3(
    private val dramaItem: DramaItem2,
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
