/*
 * Last step of the no-ticket unlock chain: given the test-group flag, it may record an exposure,
 * then members get a tracked unlock dialog while other users are routed through the operate mode.
 * The companion holds helpers for this flow: a check of the fast-ad config against view and launch
 * counts, a ticket-picking dialog, and an ad-watching unlock that shows loading first. The
 * statistics passed in and those read again from DataCenter are separate sources.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AppStateCache
import unnamed.DramaDataStore
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserData

// 无法使用观影券 根据用户统计数据展示解锁弹窗
internal class CanNotUserMovieTicketUserStatsLambda(
    private val userStatistics: UserData.UserStatistics,
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem2.DramaEpisode
) : Function1<Boolean, Unit> {

    override fun invoke(isWithdrawGuideTestGroup: Boolean) {
        // Exposure is recorded only for test-group users whose statistics show zero viewed
        // episodes; the membership branch below runs regardless.
        if (isWithdrawGuideTestGroup && userStatistics.totalViewEpisode == 0) {
            DramaDataStore.trackExposure(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
        if (isMemberUser) {
            val track50Data = DramaTracker.Track50Data()
            // 用户统计数据
            val userStatistics = DataCenter.instance.userData?.userStatisticalData
            track50Data.dramaItem = activity.dramaItem
            track50Data.moduleName = activity.moduleName
            track50Data.moduleOrder = activity.moduleOrder
            track50Data.searchKeywords = activity.searchKeywords
            track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Null statistics count as one viewed episode, so viewTime is 2; with 4 viewed
            // episodes it is 5.
            track50Data.viewTime = (userStatistics?.totalViewEpisode ?: 1) + 1
            // Kept on the activity as the data of the most recent unlock-dialog display.
            activity.lastUnlockDramaDialogShowTrack50Data = track50Data
            DramaTracker.trackTrack50(track50Data)
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                3
            )
        } else {
            // For non-members the unlock path depends on the operate mode, which is passed to a
            // closure holding the activity and episode.
            OperateModeUtil.getRealMode().getOperateMode(
                DramaPlayActivityCanNotUserMovieTicketClosure4x1x1x2(
                    activity,
                    unLockEpisode
                )
            )
        }
    }

    internal companion object {
        /**
         * 校验视频快速看广告 条件是否达到 true 达到
         */
        fun checkWatchVideo(findAdConfig: UserData.FastAdConfig?): Boolean {
            // Returns false for a null config or a null interval; only the nested launch-count
            // check can return true.
            if (findAdConfig != null) {
                if (findAdConfig.forceViewAdIntervalTimes == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + findAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + findAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    "" + findAdConfig.forceViewAdStartRedPacketIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // 用户统计数据
                    val userStatistics = DataCenter.instance.userData?.userStatisticalData
                    // 用户观看次数
                    val userViewCount: Int = (userStatistics?.totalViewEpisode ?: 1) + 1
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userViewCount + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The next view number must reach the start index; e.g. 4 viewed episodes give
                    // 5, which passes a start index of 3.
                    if (userViewCount >= findAdConfig.forceViewAdStartRedPacketIndex) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        // Then the launch count must reach start index plus interval minus one:
                        // start 3 and interval 2 need at least 4 launches. The interval is
                        // unwrapped with !! and converted with toInt().
                        val activeAppCount = AppStateCache.getLaunchCount()

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activeAppCount
                        // 启动次数达到起始点加上限时，条件达到
                        if (activeAppCount >= (findAdConfig.forceViewAdStartRedPacketIndex + findAdConfig.forceViewAdIntervalTimes!!.toInt() - 1)) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + findAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return true
                        } else {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + findAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
            return false
        }

        /**
         * Opens the presenter's ticket-picking dialog, with a closure holding the activity and
         * episode as its callback.
         */
        fun unLockDramaGuideTest5(
            activity: DramaPlayActivity,
            unLockEpisode: DramaItem2.DramaEpisode
        ) {
            val dramaPlayPresenter = activity.presenter
            dramaPlayPresenter.pickTicketDialog(
                activity,
                DramaPlayActivityCanNotUserMovieTicketUnLockDramaGuideTest5Closure4x1x1x1(activity, unLockEpisode)
            )
        }

        /**
         * 显示加载并看广告解锁剧集
         */
        fun watchVideoUnlock(
            activity: DramaPlayActivity,
            unLockEpisode: DramaItem2.DramaEpisode
        ) {

            val dramaItem = activity.dramaItem
            // Without a drama item nothing happens: no loading is shown and no ad is requested.
            if (dramaItem != null) {
                // Loading is shown before the ad request; the ad-closed closure receives only the
                // activity.
                activity.showLoadingWithAni()
                val dramaPlayPresenter = activity.presenter
                dramaPlayPresenter.watchUnlockMovieSkitAd(
                    dramaItem,
                    unLockEpisode.episodeIndex,
                    unLockEpisode,
                    DramaPlayActivityCanNotUserMovieTicketOnAdClosedClosure4x1x1x2x2x1x1x1x1x1(activity)
                )
            }
        }
    }
}
