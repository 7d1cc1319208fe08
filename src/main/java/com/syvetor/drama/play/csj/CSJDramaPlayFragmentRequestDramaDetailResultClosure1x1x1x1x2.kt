/*
 * Resumes scanning through dramaPlayCallBack, then records trackEvent59 with the fragment's module
 * name, order and search keywords.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem2
import unnamed.DramaTracker

class CSJDramaPlayFragmentRequestDramaDetailResultClosure1x1x1x1x2(val fragment: CSJDramaPlayFragment,
                               val dramaItem: DramaItem2
) : Function0<Unit> {

    override fun invoke() {
        fragment.dramaPlayCallBack?.onResumeScan()
        DramaTracker.trackEvent59(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
