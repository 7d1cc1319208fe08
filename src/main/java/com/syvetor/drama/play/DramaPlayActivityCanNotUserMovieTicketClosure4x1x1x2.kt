package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.Callback3
import unnamed.DramaItem2

/**
 * 按实验组选择解锁方式
 */
class DramaPlayActivityCanNotUserMovieTicketClosure4x1x1x2(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem2.DramaEpisode
) : Callback3<Int> {

    override fun invoke(testGroup:Int) {
        if (testGroup == 5) {
            val platformWithdrawLevel = DataCenter.sharedInstance.getCachedWithdrawLevel()
            if (UserUtil.isCode2001(platformWithdrawLevel)){
                unLockDramaGuideTest5(activity,unLockEpisode)
            }else{
                //展示转圈动画
                activity.showLoadingWithAni()
                (activity.getPresenter() as DramaPlayPresenter).withTicketDialog(DramaPlayActivityCanNotUserMovieTicketClosure4x1x1x2x1(activity,unLockEpisode))
            }
        } else {
            val addMovieTicket = { activity.unlockDramaDialogShow(unLockEpisode) }
            when (testGroup) {
                4 ->{
                    val platformWithdrawLevel = DataCenter.sharedInstance.getCachedWithdrawLevel()
                    val userUtil = UserUtil.instance
                    if (!userUtil.isVipAdvanced(platformWithdrawLevel) && !userUtil.isVipA1(platformWithdrawLevel)
                        && !userUtil.isVipA2(platformWithdrawLevel) && !userUtil.isVipOther(platformWithdrawLevel)
                        && !userUtil.isLevel10(platformWithdrawLevel)) {
                        if (!userUtil.isVipAdvancedPop(platformWithdrawLevel) && !userUtil.isVipA1Pop(platformWithdrawLevel)
                            && !userUtil.isVipA2Pop(platformWithdrawLevel)) {
                            addMovieTicket()
                        } else {
                            DataCenter.sharedInstance.getFastAdConfig(CanNotUserMovieTicketUnlockLambda(activity,activity,unLockEpisode))
                        }
                    } else {
                        unLockDramaGuideTest5(activity,unLockEpisode)
                    }
                }
                else -> addMovieTicket()
            }
        }
    }
}
