/*
 * Handles the value OperateModeUtil reports when a withdraw jump is requested and routes the user
 * from it. A null value sends the user to the login path. Otherwise, DataCenter flag checks pick
 * either the home path or, in the lottery case, the withdraw guide float window. When the guide is
 * requested, withdraw info and then balance info are fetched through nested DataCenter callbacks.
 * The guide is then told whether the withdraw info amount differs from the balance.
 */
package com.syvetor.drama.constant

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AmountFormatter
import unnamed.Callback3
import unnamed.StringDecoder
import unnamed.UserData

/**
 * A null activity turns off the lottery branch entirely. showGuide chooses between fetching data
 * for the guide and showing it with a null payload.
 */
class DramaRouterPathJumpToWithDrawShowGuideClosure1x1(
    private val activity: Activity?,
    private val showGuide: Boolean
) : Callback3<String?, Unit> {
    override fun invoke(data: String?) {
        // A null value routes to loginPath with a true boolean extra, and no flags are checked.
        if (data ==null){
            ARouter.getInstance()
                .build(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                .withString(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), DramaRouterPath.loginPath)
                .withBoolean(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),true)
                .navigation()
        }else{
            // The withdraw flag is tested before the lottery flag, so data carrying both goes to
            // homePath. Data with neither flag leads to no action.
            if (DataCenter.getInstance().containsWithdrawFlag(data)) {
                ARouter.getInstance()
                    .build(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))
                    .withString(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), DramaRouterPath.homePath)
                    .withBoolean(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), true)
                    .navigation()
            } else if (DataCenter.getInstance().containsLotteryFlag(data)) {
                // Without an activity the lottery case does nothing, not even a navigation.
                if (activity != null) {
                    if (showGuide) {
                        // The activity reference is captured by this callback and the nested
                        // balance callback, and is used whenever they are invoked.
                        DataCenter.getInstance().requestWithdrawInfo(object :
                            (UserData.WithdrawInfo?) -> Unit {
                            override fun invoke(withdrawInfoBean: UserData.WithdrawInfo?) {
                                if (withdrawInfoBean == null) { //未获取到提现信息
                                    DramaCommonWebView.getFloatWindow()
                                        .showWithdrawGuide(activity,
                                            JSONObject().put(StringDecoder.decode(
                                                byteArrayOf(),
                                                byteArrayOf()
                                            ), false)
                                        )
                                } else {
                                    // Balance is requested only once withdraw info exists, so the
                                    // amount and the balance can both be compared inside the inner
                                    // callback.
                                    DataCenter.getInstance().requestBalanceInfo(object :
                                        (UserData.BalanceInfo) -> Unit {
                                        override fun invoke(t: UserData.BalanceInfo) {
                                            // The balance number is converted to a string before
                                            // the comparison, and AmountFormatter.isSame decides
                                            // equality. A mismatch sends true to the guide. A
                                            // match sends false, the same value as the no-info
                                            // case.
                                            if (!AmountFormatter.isSame(withdrawInfoBean.amount, t.balance.toString())) {
                                                DramaCommonWebView.getFloatWindow()
                                                    .showWithdrawGuide(activity,
                                                        JSONObject().put(StringDecoder.decode(
                                                            byteArrayOf(),
                                                            byteArrayOf()
                                                        ), true)
                                                    )
                                            } else {
                                                DramaCommonWebView.getFloatWindow()
                                                    .showWithdrawGuide(activity,
                                                        JSONObject().put(StringDecoder.decode(
                                                            byteArrayOf(),
                                                            byteArrayOf()
                                                        ), false)
                                                    )
                                            }
                                        }
                                    })
                                }

                            }
                        })
                    } else {
                        // Without the guide flag, no data is fetched and the guide receives a null
                        // payload.
                        DramaCommonWebView.getFloatWindow().showWithdrawGuide(activity, null)
                    }
                }


            }
        }

    }
}
