/*
 * Decides whether an award has just lifted the user's balance across a withdrawal minimum. Both
 * checks fetch balance info from DataCenter and answer through the callback with the verdict, the
 * threshold used and the withdraw status. The first compares against the configured all-withdraw
 * minimum; the second compares against withdrawMinMoney after formatting both balances.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.UserData

/**
提现工具类
用于提现金额相关工具

 */
object WithdrawUtil {

    val tag: String = StringDecoder.decode("LPRa7KiBnJ2R8iEe0sECw708fv3yZh6Q7SymmV5ummo=".toByteArray(), "pBI+pkbDdq6V4deYlbg0Gw==".toByteArray())

    /**
     * 检查是否达到所有提现阈值
     * @param beforeAwardBalance 领取奖励前的余额
     * @param callback 回调，参数：是否达到阈值，阈值金额，当前状态
     */
    fun isReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, UserData.BalanceInfo.WithdrawStatus?) -> Unit
    ) {
        DataCenter.instance.fetchBalanceInfo { linkInfo ->
            val threshold = linkInfo.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0

            // 本次领奖使余额从阈值以下跨越到阈值及以上
            if (beforeAwardBalance < threshold && linkInfo.balance >= threshold) {
                callback(true, threshold, linkInfo.userWithdrawInfo)
            } else {
                callback(false, threshold, linkInfo.userWithdrawInfo)
            }
        }
    }

    /**
     * 检查是否达到提现阈值
     *
     */
    fun isReachWithdrawThreshold(
        beforeAwardBalance: Double, callback: (Boolean, Double, UserData.BalanceInfo.WithdrawStatus?) -> Unit
    ) {

        DataCenter.instance.fetchBalanceInfo { linkInfo ->
            val beforeAwardBalanceStr = DataCenter.instance.formatBalance(linkInfo, beforeAwardBalance.toString())
            val afterAwardBalanceStr = DataCenter.instance.formatBalance(linkInfo, linkInfo.balance.toString())
            if (beforeAwardBalanceStr.toDouble() < linkInfo.withdrawMinMoney && afterAwardBalanceStr.toDouble() >= linkInfo.withdrawMinMoney) {
                callback(true, linkInfo.withdrawMinMoney, linkInfo.userWithdrawInfo)
            } else {
                callback(false, linkInfo.withdrawMinMoney, linkInfo.userWithdrawInfo)
            }
        }
    }
}
