/*
 * Starts the third-party SDKs only once the privacy terms are agreed and the app is not blocked.
 * When configure is called with pre false, it asks the content SDK service to start the ad SDK.
 * start calls the main service's initThirdPartySdk at most once for each instance of this service.
 * The version methods read the ad SDK directly.
 */
package com.syvetor.basis.componentprovider.sdk

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.AdSdk
import unnamed.AppSettings
import unnamed.LaunchParams

/**
 * The basis module's SDK service: once the privacy terms are agreed, starts the business module's third-party SDKs
 * and the content SDKs; tells the ad SDK's version.
 */
@Route(path = "/basis/service/sdk")
class SdkStartService : ISdkService {

    private var launchParams: LaunchParams? = null
    private var testDeviceId: String? = null
    /**
     * Set only after the agreement check passes. A start call made before agreement therefore
     * changes nothing, and a later call after agreement still runs.
     */
    private var started = false

    override fun init(context: Context?) {}

    override fun configure(application: Application, pre: Boolean) {
        // configure has no started guard, so each call with pre false after agreement starts the
        // ad SDK again.
        if (!pre && AppSettings.getInstance().isAgreedAndNotBlocked) {
            ComponentManager.getInstance().getThirdGGSdkService().initAdSdk(application)
        }
    }

    override fun prepare(application: Application, params: LaunchParams) {
        launchParams = params
    }

    override fun start(application: Application, params: LaunchParams) {
        // The params are stored before the checks, so even a start call that is turned away keeps
        // the latest params.
        launchParams = params
        if (started || !AppSettings.getInstance().isAgreedAndNotBlocked) {
            return
        }
        started = true
        ComponentManager.getInstance().getMainService().initThirdPartySdk()
    }

    override fun setTestDeviceId(deviceId: String?) {
        testDeviceId = deviceId
    }

    override fun getSDKVersionCode(): Int = AdSdk.getVersionCode()

    override fun getSdkVersionName(): String = AdSdk.getVersionName()
}
