/*
 * Handles a mode value delivered as a callback. In the big-cashback try-out mode it records an
 * analytics event and navigates through ARouter with string and boolean extras. For any other mode
 * it asks DataCenter for the user mode, passing the activity and showGuide on to a follow-up
 * callback.
 */
package com.syvetor.drama.constant

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.Callback3
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder

/**
 * The try-out branch reads neither activity nor showGuide; both are only forwarded on the other
 * branch.
 */
class DramaRouterPathJumpToWithDrawShowGuideClosure(
    val activity: Activity?,
    val showGuide: Boolean
) : Callback3<Int, Unit> {
    override fun invoke(value: Int) {
        // Only an exact match with MODE_BIG_CASHBACK_TRY_OUT takes the direct route.
        if (value == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
            SensorsTrackHelper.trackWithDrawGuide()
            // Route directly, passing the prefixed value and a fixed boolean flag
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    DramaRouterPath.withdrawPath + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
        } else {
            DataCenter.sharedInstance.getUserMode(
                DramaRouterPathJumpToWithDrawShowGuideClosure1x1(activity, showGuide)
            )
        }
    }
}
