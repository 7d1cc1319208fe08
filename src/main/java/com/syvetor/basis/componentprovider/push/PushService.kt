package com.syvetor.basis.componentprovider.push

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.AppSettings
import unnamed.PushManager

/**
 * The basis module's push service: registers the device once the privacy terms are agreed.
 */
@Route(path = "/basis/service/push")
class PushService : IPushService {

    /**
     * ARouter's init has nothing to set up here; registration waits for register().
     */
    override fun init(context: Context?) {}

    override fun register(context: Context) {
        // Before agreement nothing is registered, and nothing is stored, so register must be
        // called again after agreement.
        if (AppSettings.getInstance().isAgreedAndNotBlocked) {
            PushManager.initPush()
        }
    }
}
