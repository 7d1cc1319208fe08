/*
 * Runs when a KS drama video starts playing: it sends tracking events, cancels any pending
 * view-finish task and, if the playing episode differs from the last one viewed, loads a
 * position-1 ad. It then asks DataCenter for a watch ratio and schedules a position-2 ad load once
 * that share of the video's duration has passed. The fragment's viewDramaFinishRunnable holds that
 * scheduled task, so the next start can cancel it.
 */
package com.syvetor.drama.play.ks

import android.text.format.DateUtils
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import unnamed.DramaTracker
import unnamed.ThreadUtils3

class KSDramaPlayFragmentLazyFetchDataOnVideoPlayStartClosure1x2x1(
    private val fragment: KSDramaPlayFragment
) : () -> Unit {
    override fun invoke() {
        // This is read before lastViewNo is overwritten below, so this tracking event fires only
        // when an earlier episode was already recorded for this drama.
        val lastEpisode = fragment.dramaItem?.lastViewNo
        if (lastEpisode != null) {
            DramaTracker.trackWithField(
                fragment.dramaItem,
                fragment.moduleName,
                fragment.moduleOrder,
                fragment.searchKeywords
            )
        }
        DramaNotificationManagement.getInstance().observeVibrateSetting()
        // This drops the task scheduled by an earlier start, so a delayed ad for an old episode
        // cannot fire during this one.
        fragment.viewDramaFinishRunnable?.let { ThreadUtils3.cancel(it) }
        fragment.callContinueEntrance = true
        fragment.dramaItem?.continueEntrance = fragment.continueEntrance
        val dramaItem = fragment.dramaItem
        val gzKsDrama = dramaItem?.gzKsDrama
        // Everything below needs the tube; without a drama, payload or tube the method ends after
        // the resets above.
        if (dramaItem != null && gzKsDrama != null && gzKsDrama.tube != null) {
            fragment.dramaPlayCallBack?.onVideoPlayed(gzKsDrama.tube.episodeNumber)
            val lastEpisode1 = dramaItem.lastViewNo
            val newEpisode1 = gzKsDrama.tube.episodeNumber
            // Replaying the same episode skips the position-1 ad, while a first play (null) or a
            // switch, say from 3 to 4, loads it.
            if (lastEpisode1 == null || lastEpisode1 != newEpisode1) {
                DataCenter.sharedInstance().loadDramaAd(
                    dramaItem = fragment.dramaItem!!,
                    episodeId = gzKsDrama.tube.tubeId,
                    episodeNo = gzKsDrama.tube.episodeNumber,
                    position = 1,
                    dramaTitle = gzKsDrama.tube.tubeName,
                    moduleName = "",
                    layoutId = 2,
                    loadListener = KSDramaPlayFragmentLazyFetchDataOnVideoPlayStartClosure1x2x1x2x1x1x1(fragment, gzKsDrama),
                    closeListener = { _: String ->
                        fragment.dramaPlayCallBack?.onVideoPlayed(gzKsDrama.tube.episodeNumber)
                    }
                )
            }
            // This must come after the comparison above, or the check would always see equal
            // numbers.
            dramaItem.lastViewNo = gzKsDrama.tube.episodeNumber
            DramaTracker.trackEvent3(
                fragment.dramaItem,
                fragment.moduleName,
                fragment.moduleOrder,
                fragment.searchKeywords
            )

            // The delay is computed inside this callback from the ratio it receives.
            DataCenter.sharedInstance().getViewFinishEpisodeRatio { viewRatio: Double ->
                fragment.currentViewFinishEpisode = (viewRatio * gzKsDrama.videoDuration).toLong()
                // Integer division gives whole seconds: a ratio of 0.8 on a 60000 ms video gives a
                // 48000 ms delay and a viewTime of 48.
                val viewTime = fragment.currentViewFinishEpisode!! / DateUtils.SECOND_IN_MILLIS

                // replace any pending view-finish task with a new one
                fragment.viewDramaFinishRunnable?.let { ThreadUtils3.cancel(it) }
                fragment.currentViewFinishEpisode?.let {
                    fragment.viewDramaFinishRunnable = Runnable {
                        // After the delay, a position-2 ad is loaded, and its load listener
                        // reports the viewTime worked out above.
                        DataCenter.sharedInstance().loadDramaAd(
                            dramaItem = fragment.dramaItem!!,
                            episodeId = gzKsDrama.tube.tubeId,
                            episodeNo = gzKsDrama.tube.episodeNumber,
                            position = 2,
                            dramaTitle = gzKsDrama.tube.tubeName,
                            moduleName = "",
                            layoutId = 2,
                            loadListener = { _: Int ->
                                DramaTracker.trackViewTime(
                                    fragment.dramaItem,
                                    fragment.moduleName,
                                    fragment.moduleOrder,
                                    fragment.searchKeywords,
                                    viewTime
                                )
                            },
                            closeListener = { _: String -> }
                        )
                    }
                    // The delay posted here is the same millisecond value that viewTime was
                    // derived from.
                    ThreadUtils3.postDelayed(fragment.viewDramaFinishRunnable, it)
                }
            }
        }
    }
}
