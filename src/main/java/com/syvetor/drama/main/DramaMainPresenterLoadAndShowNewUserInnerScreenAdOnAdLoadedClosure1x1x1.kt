/*
 * Runs when the new-user interstitial config arrives. It compares the loaded ad's ratio with the
 * config's minimum eCPM to decide whether to show the ad. The presenter supplies startTime and
 * timeoutMillis. Whatever part of that timeout is left is waited out on the UI thread before
 * acting, so the outcome comes no earlier than the timeout. showAdCallback receives true just
 * before dramaA.show is called, or false when the ratio is below the minimum.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.NewUserAdLoader
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import unnamed.UserData

/**
 * 新用户插屏广告加载完成回调
 */
class DramaMainPresenterLoadAndShowNewUserInnerScreenAdOnAdLoadedClosure1x1x1(
    private val dramaA: NewUserAdLoader,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((Boolean) -> Unit)?,
    private val activity: Activity
) : (UserData.FastAdConfig?) -> Unit {
    override fun invoke(config: UserData.FastAdConfig?) {
        // A null config or a null minimum gives 0.0, so any ratio of zero or more passes the check
        // below.
        val currentPrice = config?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logText =
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaA.adInfo.ratio}${StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )}${currentPrice}"
        val currentTime = System.currentTimeMillis()
        val elapsedTime =
            System.currentTimeMillis() - presenter.startTime
        // For example, with timeoutMillis 5000 and 1200 ms elapsed, the action is delayed by 3800
        // ms. A value of zero or less means the timeout has already passed, and the branch acts at
        // once.
        val remainingTime = presenter.timeoutMillis - elapsedTime
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val timeLogText =
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${
                TimeUtils.millis2String(
                    presenter.startTime
                )
            }${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${
                TimeUtils.millis2String(
                    currentTime
                )
            }${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${remainingTime}${StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )}"
        // A ratio equal to the minimum counts as a pass.
        if (dramaA.adInfo.ratio >= currentPrice) {
            if (remainingTime > 0) {
                ThreadUtils3.runInUiThreadDelayed(
                    {
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaA.adInfo.adTitle}"
                        // The callback is told about the show before show is called, both here and
                        // in the immediate branch.
                        showAdCallback?.invoke(true)
                        dramaA.show(activity)
                    },
                    remainingTime
                )
            } else {
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaA.adInfo.adTitle}"
                showAdCallback?.invoke(true)
                dramaA.show(activity)
            }
        } else {
            if (remainingTime > 0) {
                ThreadUtils3.runInUiThreadDelayed(
                    {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // On a failed price check nothing is shown; only the callback hears false,
                        // after the same remaining delay.
                        showAdCallback?.invoke(false)
                    },
                    remainingTime
                )
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }
    }
}
