/*
 * Runs when an ad loader result arrives for a locked episode: it hides loading, records a Track50
 * popup event and shows the unlock dialog. A loader with an ad position triggers an asynchronous
 * balance lookup, and the event and dialog wait for its reply. Otherwise they are built at once
 * with an empty ecpm and an empty balance. The Track50 data is stored on the activity so the
 * Track51 callbacks can report and clear it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AmountFormatter
import unnamed.Callback3
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.NewUserAdLoader
import unnamed.StringDecoder

class DramaPlayActivityCanNotUserMovieTicketClosure4x1x1x2x1(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem2.DramaEpisode
) : Callback3<NewUserAdLoader?, Unit> {
    override fun invoke(it: NewUserAdLoader?) {
        activity.hideLoading()

        if (it != null && it.adInfo?.adPosition != null) {
            val ecpm = it.adInfo.ratio
            // The ad ratio passed through AmountFormatter.divide with 1000.0 is sent as a string,
            // while the raw ratio is kept as the event's ecpm.
            DataCenter.sharedInstance().fetchAddBalance(AmountFormatter.divide(ecpm,1000.0).toString()) { addBalance ->
                val track50Data = DramaTracker.Track50Data()
                val unlockCount =
                    DataCenter.sharedInstance().getUserData()?.userStatisticalData?.totalAddTicketTimes
                track50Data.dramaItem = activity.dramaItem
                track50Data.moduleName = activity.moduleName
                track50Data.moduleOrder = activity.moduleOrder
                track50Data.searchKeywords = activity.searchKeywords
                track50Data.popName =
                    StringDecoder.decode(byteArrayOf(),
                        byteArrayOf())
                track50Data.ecpm = ecpm.toString()
                track50Data.isClicked = true
                // One more than the stored ticket count: 3 gives 4, 0 gives 1, and missing user
                // data counts as 1, giving 2.
                track50Data.viewTime = (unlockCount ?: 1) + 1
                activity.lastUnlockDramaDialogShowTrack50Data = track50Data
                DramaTracker.trackTrack50(track50Data)
                activity.unlockDramaDialog.addBalance = addBalance
                // Mode 1 is used only when ksDramaPlayFragment is null and the channel check
                // fails; every other case uses mode 2.
                if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.getInstance()
                        .checkChannelMatch()
                ) {
                    activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
                } else {
                    activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
                }
            }
        } else {
            val track50Data = DramaTracker.Track50Data()
            val unlockCount =
                DataCenter.sharedInstance().getUserData()?.userStatisticalData?.totalAddTicketTimes
            track50Data.dramaItem = activity.dramaItem
            track50Data.moduleName = activity.moduleName
            track50Data.moduleOrder = activity.moduleOrder
            track50Data.searchKeywords = activity.searchKeywords
            track50Data.popName = StringDecoder.decode(byteArrayOf(),
                byteArrayOf())
            track50Data.ecpm = ""
            // No ad was loaded, so the event is marked unclicked.
            track50Data.isClicked = false
            track50Data.viewTime = (unlockCount ?: 1) + 1
            activity.lastUnlockDramaDialogShowTrack50Data = track50Data
            DramaTracker.trackTrack50(track50Data)
            activity.unlockDramaDialog.addBalance = ""

            if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.getInstance()
                    .checkChannelMatch()
            ) {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
            } else {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
            }
        }
    }
}
