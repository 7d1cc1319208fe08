/*
 * Takes the operating mode and ends the ticket-reward flow in one of two ways: a lookup of the
 * current maximum withdraw info that feeds an upgrade dialog, or the balance animation event.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.DramaTicketInfo

class MovieTicketRewardCallback internal constructor(
    private val movieTicketBalanceBean: DramaTicketInfo,
    private val activity: DramaPlayActivity
) :
    Function1<Int, Unit> {
    override fun invoke(it: Int) {
        //模式4和5时查询最大可提现信息并弹升级弹窗
        if (it == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || it == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
            // The lookup result goes to UpLevelDialogCallback; this class posts no animation event
            // on this path.
            DataCenter.instance.findCurrentMaxWithdrawInfo(
                movieTicketBalanceBean,
                UpLevelDialogCallback(activity)
            )
        } else {
            // Any mode other than these two constants skips the lookup and posts
            // BalanceAnimEvent(1) directly.
            EventBus.getDefault().post(BalanceAnimEvent(1))
        }
    }
}
