/*
 * Receives the fast-ad config and opens the matching unlock dialog for the episode. When
 * checkWatchVideo accepts the config the dialog opens through show2, otherwise through show. The
 * chosen path is written into the shared AtomicReference for whoever holds it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import java.util.concurrent.atomic.AtomicReference

import unnamed.Callback3
import unnamed.DramaItem2
import unnamed.StringDecoder
import unnamed.UserData

/**
 * 准备解锁
 */
class DramaPlayActivityCanNotUserMovieTicketUnLockDramaGuideTest5Closure4x1x1x1x2(
    private val checkWatchVideoRef: AtomicReference<Boolean?>,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem2.DramaEpisode
)  : Callback3<UserData.FastAdConfig?, Unit> {

    override fun invoke(fastAdConfig: UserData.FastAdConfig?) {
        // The level is read once, so both paths pick the dialog from the same withdraw level.
        val platformWithdrawLevel = DataCenter.sharedInstance.getCachedWithdrawLevel()
        if (CanNotUserMovieTicketUserStatsLambda.checkWatchVideo(fastAdConfig)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkWatchVideoRef.set(true)
            val userUtil = UserUtil
            // Levels matching isCode10, isCode11 or isCode2001 get unlockDramaDialog3, and every
            // other level gets unlockDramaDialog2; for example, a level matching only isCode10
            // opens dialog 3.
            if (!userUtil.isCode11(platformWithdrawLevel) && !userUtil.isCode10(platformWithdrawLevel)) {
                if (userUtil.isCode2001(platformWithdrawLevel)) {
                    activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
                } else {
                    activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
                }
            } else {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            }
            return
        }
        // False here tells the holder of the reference that the plain show path ran.
        checkWatchVideoRef.set(false)
        val userUtil = UserUtil
        if (!userUtil.isCode11(platformWithdrawLevel) && !userUtil.isCode10(platformWithdrawLevel)) {
            if (userUtil.isCode2001(platformWithdrawLevel)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            }
        } else {
            activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
        }
    }
}
