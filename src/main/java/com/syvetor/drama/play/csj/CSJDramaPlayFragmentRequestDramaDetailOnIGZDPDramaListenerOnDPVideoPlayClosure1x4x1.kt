/*
 * Given a progress fraction, schedules a delayed task that loads a drama ad through DataCenter; on
 * success the task marks the episode finished and tracks view time. The fragment keeps one such
 * task, so any earlier viewDramaFinishRunnable is removed before the new one is queued.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.ThreadUtils3

class CSJDramaPlayFragmentRequestDramaDetailOnIGZDPDramaListenerOnDPVideoPlayClosure1x4x1(val fragment: CSJDramaPlayFragment,
                                   val videoDuration: Int,
                                   val dramaItem: DramaItem2,
                                   val current: Int) : Function1<Double, Unit> {


    override fun invoke(p1: Double) {
        // Scales p1 by videoDuration and 1000 to get milliseconds, then subtracts
        // cumulativeViewsMiss: p1 0.5, duration 60 and miss 2000 give 30000 - 2000 = 28000.
        fragment.currentViewFinishEpisode =
            (p1 * videoDuration * 1000).toLong() - fragment.cumulativeViewsMiss
        // Whole seconds for tracking, taken before the delay: 28000 gives 28.
        val viewTime = fragment.currentViewFinishEpisode!! / 1000L
        if (fragment.viewDramaFinishRunnable != null) {
            ThreadUtils3.removeTask(fragment.viewDramaFinishRunnable!!)
        }
        fragment.currentViewFinishEpisode?.let {
            fragment.viewDramaFinishRunnable = Runnable {
                dramaItem.gzdpDrama?.let {
                    DataCenter.sharedInstance()
                        .loadDramaAd(
                            dramaItem, it.dramaId, current, 2, it.title, it.type, 1,
                            { success ->
                                dramaItem.episodes[current - 1].finished = true
                                DramaTracker.trackViewTime(
                                    dramaItem,
                                    fragment.moduleName,
                                    fragment.moduleOrder,
                                    fragment.searchKeywords,
                                    viewTime,
                                )
                            },
                            { error ->

                            })
                }

            }
            // The same millisecond value is also the delay given to runDelayed.
            ThreadUtils3.runDelayed(fragment.viewDramaFinishRunnable, it)
        }
    }
}
