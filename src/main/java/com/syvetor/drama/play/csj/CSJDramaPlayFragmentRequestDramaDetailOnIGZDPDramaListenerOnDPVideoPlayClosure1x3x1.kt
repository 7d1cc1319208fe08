/*
 * Takes an Int callback and adds the current episode to hasUnLockList. It sets locked to false on
 * the episode at indexUnlock, sends trackEvent3 with the fragment's tracking fields, then passes
 * current to dramaPlayCallBack.onUnlockClick.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem2
import unnamed.DramaTracker

class CSJDramaPlayFragmentRequestDramaDetailOnIGZDPDramaListenerOnDPVideoPlayClosure1x3x1(val fragment: CSJDramaPlayFragment,
                              val dramaItem: DramaItem2,
                              val current: Int
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(current))
        dramaItem.indexUnlock?.let {
            dramaItem.getEpisode(it)?.locked = false
        }
        DramaTracker.trackEvent3(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onUnlockClick(current)
    }
}
