/*
 * Stateless string callback that sends a tracking event only when the given module path equals the
 * withdraw route path.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.Callback3
import unnamed.SensorsTrackHelper

object DramaMainFragmentCheckSensorsTrackClosure : Callback3<String, Unit> {

    override fun invoke(moduleInfo: String) {
        if (moduleInfo == DramaRouterPath.withdrawPath) {
            SensorsTrackHelper.trackEvent()
        }
    }
}
