/*
 * Picks which preloads to start for an activity from an integer code. Codes 1001 and 1004 share a
 * branch, while 1002, 1003 and 1005 each have their own, and any other code gets a plain new-user
 * check. Each branch acts inside a UserUtil callback and calls ACompareLoadCenter.load a
 * branch-specific number of times with decoded keys. Only the 1005 branch also shows a page and
 * schedules a delayed toast and tab-switch preload.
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
import unnamed.ToastUtil

/**
 * Implements (Int) -> Unit so an instance can be passed wherever an Int callback is expected, and
 * keeps the activity for every load, page and toast it starts.
 */
class DramaMainPresenterCheckPreLoadDramaAClosure1x1(
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (value) {
            1001, 1004 -> {
                // Codes 1001 and 1004 act only when needShowNewUserRedPocket reports true; the
                // second callback argument is discarded in every branch.
                UserUtil.needShowNewUserRedPocket { isNewUser, _ ->
                    if (isNewUser) {
                        // Decoded values are not used.
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        // Three load calls follow on the shared ACompareLoadCenter instance, each
                        // with its own decoded key, and a rejected user gets no load at all.
                        ACompareLoadCenter.getInstance()
                            .load(StringDecoder.decode(ByteArray(0), ByteArray(0)), activity)
                        ACompareLoadCenter.getInstance()
                            .load(StringDecoder.decode(ByteArray(0), ByteArray(0)), activity)
                        ACompareLoadCenter.getInstance()
                            .load(StringDecoder.decode(ByteArray(0), ByteArray(0)), activity)
                    }
                }
            }
            1002 -> {
                // Code 1002 makes the most load calls, four, under the same red-pocket gate.
                UserUtil.needShowNewUserRedPocket { isNewUser, _ ->
                    if (isNewUser) {
                        // Decoded values are not used.
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        ACompareLoadCenter.getInstance()
                            .load(StringDecoder.decode(ByteArray(0), ByteArray(0)), activity)
                        ACompareLoadCenter.getInstance()
                            .load(StringDecoder.decode(ByteArray(0), ByteArray(0)), activity)
                        ACompareLoadCenter.getInstance()
                            .load(StringDecoder.decode(ByteArray(0), ByteArray(0)), activity)
                        ACompareLoadCenter.getInstance()
                            .load(StringDecoder.decode(ByteArray(0), ByteArray(0)), activity)
                    }
                }
            }
            1003 -> {
                // Code 1003 makes two load calls under the red-pocket gate.
                UserUtil.needShowNewUserRedPocket { isNewUser, _ ->
                    if (isNewUser) {
                        // Decoded values are not used.
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        ACompareLoadCenter.getInstance()
                            .load(StringDecoder.decode(ByteArray(0), ByteArray(0)), activity)
                        ACompareLoadCenter.getInstance()
                            .load(StringDecoder.decode(ByteArray(0), ByteArray(0)), activity)
                    }
                }
            }
            1005 -> {
                UserUtil.needShowNewUserRedPocket { isNewUser, _ ->
                    if (isNewUser) {
                        // Decoded values are not used.
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        val tabPrefix = StringDecoder.decode(ByteArray(0), ByteArray(0))
                        val tabLabel = tabPrefix + GroupLabelProvider.resolveTertiaryLabel()
                        ACompareLoadCenter.getInstance()
                            .load(StringDecoder.decode(ByteArray(0), ByteArray(0)), activity)
                        // The page is shown right after the single load call and before the
                        // delayed work is posted.
                        CPOnSPage.show(activity, GroupLabelProvider.resolveTertiaryLabel())
                        // Qualifying users get the toast and tab-switch preload after 30000 ms;
                        // the else path runs the same two steps after 3000 ms, so both paths reach
                        // preLoadTabSwitchAd and only the delay differs.
                        ThreadUtils3.postDelayed({
                            // The toast comes before the preload, and the posted block holds the
                            // captured activity until the delay ends.
                            ToastUtil.showShortToast(activity, StringDecoder.decode(ByteArray(0), ByteArray(0)))
                            TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                        }, 30000L)
                    } else {
                        // Users the red-pocket check rejects still get the toast and preload, ten
                        // times sooner than on the 30-second path.
                        ThreadUtils3.postDelayed({
                            ToastUtil.showShortToast(activity, StringDecoder.decode(ByteArray(0), ByteArray(0)))
                            TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                        }, 3000L)
                    }
                }
            }
            else -> {
                // Unlisted codes, such as 0 or 1006, use the plain isNewUser check instead of the
                // red-pocket one and make one load call, only for a new user.
                UserUtil.isNewUser { isNewUser ->
                    if (isNewUser) {
                        // Decoded values are not used.
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        StringDecoder.decode(ByteArray(0), ByteArray(0))
                        ACompareLoadCenter.getInstance()
                            .load(StringDecoder.decode(ByteArray(0), ByteArray(0)), activity)
                    }
                }
            }
        }
    }
}
