package com.syvetor.drama.play.ks

import android.text.format.DateUtils
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import kotlin.jvm.internal.Lambda
import unnamed.DramaTracker
import unnamed.ThreadUtils3

class KSDramaPlayFragmentLazyFetchDataOnVideoPlayStartClosure1x2x1(
    private val fragment: KSDramaPlayFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val lastEpisode = fragment.dramaItem?.lastEpisode
        if (lastEpisode != null) {
            DramaTracker.trackWithField(
                fragment.dramaItem,
                fragment.moduleName,
                fragment.moduleOrder,
                fragment.searchKeywords
            )
        }
        DramaNotificationManagement.getInstance().observeVibrateSetting()
        fragment.viewDramaFinishRunnable?.let { ThreadUtils3.cancel(it) }
        fragment.callContinueEntrance = true
        fragment.dramaItem?.continueEntrance = fragment.continueEntrance
        val dramaItem = fragment.dramaItem
        val gzKsDrama = dramaItem?.cover
        if (dramaItem != null && gzKsDrama != null && gzKsDrama.meta != null) {
            fragment.dramaPlayCallBack?.onEpisodeChanged(gzKsDrama.meta.episodeNo)
            val lastEpisode1 = dramaItem.lastEpisode
            val newEpisode1 = gzKsDrama.meta.episodeNo
            if (lastEpisode1 == null || lastEpisode1 != newEpisode1) {
                DataCenter.sharedInstance().loadDramaAd(
                    dramaItem = fragment.dramaItem!!,
                    episodeId = gzKsDrama.meta.episodeId,
                    episodeNo = gzKsDrama.meta.episodeNo,
                    position = 1,
                    dramaTitle = gzKsDrama.meta.title,
                    moduleName = "",
                    layoutId = 2,
                    loadListener = KSDramaPlayFragmentLazyFetchDataOnVideoPlayStartClosure1x2x1x2x1x1x1(fragment, gzKsDrama),
                    closeListener = { _: String ->
                        fragment.dramaPlayCallBack?.onEpisodeSelected(gzKsDrama.meta.episodeNo)
                    }
                )
            }
            dramaItem.lastEpisode = gzKsDrama.meta.episodeNo
            DramaTracker.trackEvent3(
                fragment.dramaItem,
                fragment.moduleName,
                fragment.moduleOrder,
                fragment.searchKeywords
            )

            DataCenter.sharedInstance().getViewFinishEpisodeRatio { viewRatio: Double ->
                fragment.currentViewFinishEpisode = (viewRatio * gzKsDrama.viewRatio).toLong()
                val viewTime = fragment.currentViewFinishEpisode!! / DateUtils.SECOND_IN_MILLIS

                // replace any pending view-finish task with a new one
                fragment.viewDramaFinishRunnable?.let { ThreadUtils3.cancel(it) }
                fragment.currentViewFinishEpisode?.let {
                    fragment.viewDramaFinishRunnable = Runnable {
                        DataCenter.sharedInstance().loadDramaAd(
                            dramaItem = fragment.dramaItem!!,
                            episodeId = gzKsDrama.meta.episodeId,
                            episodeNo = gzKsDrama.meta.episodeNo,
                            position = 2,
                            dramaTitle = gzKsDrama.meta.title,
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
                    ThreadUtils3.postDelayed(fragment.viewDramaFinishRunnable, it)
                }
            }
        }
    }
}
