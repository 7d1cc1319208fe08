/*
 * Picks how an episode is unlocked from the operate mode and the cached withdraw level. The
 * big-cashback try-out mode and the lottery-level-withdraw mode check UserUtil codes, and may
 * route to unLockDramaGuideTest5, the ticket dialog or a fast-ad config fetch. Every other mode
 * opens the unlock dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import unnamed.Callback3
import unnamed.DramaItem2

/**
 * 按实验组选择解锁方式
 */
class DramaPlayActivityCanNotUserMovieTicketClosure4x1x1x2(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem2.DramaEpisode
) : Callback3<Int, Unit> {

    override fun invoke(operateMode:Int) {
        if (operateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
            val platformWithdrawLevel = DataCenter.sharedInstance.getCachedWithdrawLevel()
            // Only a level accepted by isCode2001 goes straight to unLockDramaGuideTest5; any
            // other level first shows the loading animation and then waits on withTicketDialog.
            if (UserUtil.isCode2001(platformWithdrawLevel)){
                CanNotUserMovieTicketUserStatsLambda.unLockDramaGuideTest5(activity,unLockEpisode)
            }else{
                //展示转圈动画
                activity.showLoadingWithAni()
                (activity.presenter as DramaPlayPresenter).withTicketDialog(DramaPlayActivityCanNotUserMovieTicketClosure4x1x1x2x1(activity,unLockEpisode))
            }
        } else {
            // Despite its name, this local only opens the unlock dialog for the episode.
            val addMovieTicket = { activity.unlockDramaDialogShow(unLockEpisode) }
            when (operateMode) {
                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW ->{
                    val platformWithdrawLevel = DataCenter.sharedInstance.getCachedWithdrawLevel()
                    val userUtil = UserUtil
                    // Example: a level matching isCode1003 but none of codes 5, 6, 7, 10 or 11
                    // fetches the fast-ad config, while one matching isCode6 goes to
                    // unLockDramaGuideTest5.
                    if (!userUtil.isCode5(platformWithdrawLevel) && !userUtil.isCode6(platformWithdrawLevel)
                        && !userUtil.isCode7(platformWithdrawLevel) && !userUtil.isCode11(platformWithdrawLevel)
                        && !userUtil.isCode10(platformWithdrawLevel)) {
                        if (!userUtil.isCode1002(platformWithdrawLevel) && !userUtil.isCode1003(platformWithdrawLevel)
                            && !userUtil.isCode1004(platformWithdrawLevel)) {
                            addMovieTicket()
                        } else {
                            DataCenter.sharedInstance.getFastAdConfig(CanNotUserMovieTicketUnlockLambda(activity,activity,unLockEpisode))
                        }
                    } else {
                        CanNotUserMovieTicketUserStatsLambda.unLockDramaGuideTest5(activity,unLockEpisode)
                    }
                }
                else -> addMovieTicket()
            }
        }
    }
}
