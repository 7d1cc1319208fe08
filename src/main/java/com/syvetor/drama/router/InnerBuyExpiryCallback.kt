/*
 * Handles the status result. When it is not expired, it measures the time since a cached timestamp
 * against a threshold built from the user's group id. If enough time has passed, it requests a
 * global episode unlock whose callback opens the inner-buy page. Opening is posted through
 * ThreadUtils3 and skipped when DramaInnerBuyActivity is already in the stack. An expired result
 * leads only to decode calls.
 */
package com.syvetor.drama.router

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.util.UserGroupTestManager

import unnamed.AppStateCache
import unnamed.StringDecoder.decode
import unnamed.ThreadUtils3
import com.blankj.utilcode.util.TimeUtils

object InnerBuyExpiryCallback : (Boolean) -> Unit {
    override fun invoke(isExpire: Boolean) {
        if (!isExpire) {
            decode(byteArrayOf(), byteArrayOf())
            decode(byteArrayOf(), byteArrayOf())
            // The elapsed time below is measured from this cached timestamp.
            val lastPauseTime = AppStateCache.getTimestamp()
            decode(byteArrayOf(), byteArrayOf())
            decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(lastPauseTime)
            val groupId = UserGroupTestManager.getInstance().getGroupId()
            // threshold in minutes, converted to milliseconds
            val lPauseTime = groupId * 60 * 1000
            decode(byteArrayOf(), byteArrayOf())
            decode(byteArrayOf(), byteArrayOf()) + groupId
            val now = System.currentTimeMillis()
            decode(byteArrayOf(), byteArrayOf())
            decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(now)
            // Example: a timestamp of 1000000 and a current time of 1400000 give 400000, which
            // meets a 300000 threshold, and an exactly equal gap also qualifies.
            if ((now - lastPauseTime) >= lPauseTime) {
                decode(byteArrayOf(), byteArrayOf())
                decode(byteArrayOf(), byteArrayOf())
                // The inner-buy page is opened only when the unlock request invokes this callback.
                DataCenter.getInstance().requestGlobalUnlockEpisode { launchInnerBuyActivity() }
            }
        } else {
            decode(byteArrayOf(), byteArrayOf())
            decode(byteArrayOf(), byteArrayOf())
        }
    }

    private fun launchInnerBuyActivity() {
        // The launch is handed to ThreadUtils3.post rather than run directly inside the unlock
        // callback.
        ThreadUtils3.post {
            launchInnerBuyIfNeeded()
        }
    }

    private fun launchInnerBuyIfNeeded() {
        // This check keeps a second inner-buy page from being opened while one is already in the
        // stack.
        if (!ActivityUtils.isActivityExistsInStack(DramaInnerBuyActivity::class.java)) {
            val activityList = ActivityUtils.getActivityList()
            // navigate from the activity just below the top one, if there is one
            val context = if (activityList.isNotEmpty()) {
                // With activities [A, B, C] this picks B, with only [A] it picks A, and an empty
                // list leaves the navigation context null.
                if (activityList.size > 1) {
                    activityList[activityList.size - 2]
                } else {
                    activityList[0]
                }
            } else {
                null
            }
            decode(byteArrayOf(), byteArrayOf())
            decode(byteArrayOf(), byteArrayOf())
            ARouter.getInstance().build(decode(byteArrayOf(), byteArrayOf()))
                .withString(decode(byteArrayOf(), byteArrayOf()), decode(byteArrayOf(), byteArrayOf()))
                .navigation(context)
        }
    }
}
