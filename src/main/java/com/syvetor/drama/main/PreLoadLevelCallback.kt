/*
 * Routes by new-user period. Period 2 calls needShowNewUserRedPocket with
 * PreLoadDramaFlowCallback, and any other value calls isNewUser with PreLoadNewUserCallback; both
 * callbacks receive the same Activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 按新用户阶段分发预加载回调
 */
class PreLoadLevelCallback(
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, superNewUserPeriod: Int) {
        if (superNewUserPeriod == 2) {
            UserUtil
                .needShowNewUserRedPocket(PreLoadDramaFlowCallback(activity))
        } else {
            UserUtil
                .isNewUser(PreLoadNewUserCallback(activity))
        }
    }
}
