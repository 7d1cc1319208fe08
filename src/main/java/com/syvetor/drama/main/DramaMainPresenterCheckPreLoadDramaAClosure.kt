/*
 * Dispatches ad preloading according to the withdraw type this (Int) -> Unit callback is invoked
 * with, using the Activity it was built with. The default mode asks DataCenter for the withdraw
 * guide test and passes along a follow-up callback. The lottery-level mode asks whether this is
 * the lottery-and-level version and hands the answer to PreLoadLevelCallback. The big-cashback
 * try-out mode may schedule a tab-switch ad preload.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ThreadUtils3

/**
 * 按提现类型预加载广告
 */
class DramaMainPresenterCheckPreLoadDramaAClosure(
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(withdrawType: Int) {
        // A withdraw type that matches none of the three modes does nothing.
        when (withdrawType) {
            OperateModeUtil.MODE_DEFAULT -> {
                DataCenter.getInstance()
                    .getWithdrawGuideTest(DramaMainPresenterCheckPreLoadDramaAClosure1x1(activity))
            }
            OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                DataCenter.getInstance()
                    .isLotteryAndLevelWithdrawVersion(PreLoadLevelCallback(activity))
            }
            OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT -> {
                val popWithdrawLevelCode = DataCenter.getInstance().cachedWithdrawLevel
                // This uses the cached withdraw level instead of making a fresh request. The
                // tab-switch preload is only posted when that level passes isCode2001, and it runs
                // 3 seconds later.
                if (UserUtil
                        .isCode2001(popWithdrawLevelCode)
                ) {
                    // tab切换广告加载
                    ThreadUtils3.postDelayed({
                        TabSwitchUtil.instance
                            .preLoadTabSwitchAd(activity)
                    }, 3_000L)
                }
            }
        }
    }
}
