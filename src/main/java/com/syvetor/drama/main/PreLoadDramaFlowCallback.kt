/*
 * Takes a success flag and a switch code and decides which ads to preload for the user's group. A
 * switch matching isCode2001 loads through ACompareLoadCenter, but only on success. Switches
 * matching codes 5, 9, 4, 12, 6 or 8 behave differently by result. On success they preload, show
 * CPOnSPage and queue a tab-switch preload after 30 seconds. On failure they only queue that
 * preload after 3 seconds. A code 7 switch queues the tab-switch preload after 3 seconds whatever
 * the result. Any other switch does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.GroupLabelProvider
import unnamed.StringDecoder
import unnamed.ThreadUtils3

/**
 * 按开关和用户分组预加载广告
 */
class PreLoadDramaFlowCallback(
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, switch: Int) {
        // The checks run in order and each matching branch returns, so a switch that passes
        // several checks takes the first one.
        if (UserUtil.isCode2001(switch)) {
            if (success) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getInstance()
                    .load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
            // Returning here keeps a 2001 switch out of the group checks below, even when a
            // failure skipped the load.
            return
        }
        val userUtil = UserUtil
        if (userUtil.isCode5(switch)
            || userUtil.isCode9(switch)
            || userUtil.isCode4(switch)
            || userUtil.isCode12(switch)
            || userUtil.isCode6(switch)
            || userUtil.isCode8(switch)
        ) {
            if (success) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val label = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GroupLabelProvider.resolveTertiaryLabel()
                ACompareLoadCenter.getInstance()
                    .preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                CPOnSPage.show(activity, GroupLabelProvider.resolveTertiaryLabel())
                ThreadUtils3.postDelayed({
                    TabSwitchUtil.instance
                        .preLoadTabSwitchAd(activity)
                }, 30_000L)
            } else {
                // A failed request still leads to the tab-switch preload, but sooner than the
                // 30-second delay used on success.
                ThreadUtils3.postDelayed({
                    TabSwitchUtil.instance
                        .preLoadTabSwitchAd(activity)
                }, 3_000L)
            }
            return
        }
        if (userUtil.isCode7(switch)) {
            // tab切换广告加载
            ThreadUtils3.postDelayed({
                TabSwitchUtil.instance
                    .preLoadTabSwitchAd(activity)
            }, 3_000L)
            return
        }
    }
}
