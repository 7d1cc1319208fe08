/*
 * Looks up the app's services through ARouter for any caller, via one lazily built instance. Most
 * getters find a provider by its interface class, while the main service is found by route path.
 * The content and app getters cast or return one provider under several names. No getter keeps a
 * result, so each call asks ARouter again.
 */
package com.syvetor.basis.componentprovider

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.account.IAccountService
import com.syvetor.basis.componentprovider.ad.IAdProvider
import com.syvetor.basis.componentprovider.app.IAppService
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.sdk.ISdkService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import java.util.concurrent.Executor

/**
 * Hands out the app's services. Each is an ARouter service ({@code @Route}), found by its interface:
 * the business module's (main, web), the content module's (the content SDKs) and the basis module's own.
 */
class ComponentManager private constructor() {

    /**
     * getInstance, get and instance all return the same object; the lazy delegate builds it once,
     * synchronized by default.
     */
    companion object {
        /** The route of the business module's main service (DramaMainBusinessService). */
        private const val MAIN_SERVICE_PATH = "/main_business/service/main"

        /**
         * The property's getter would also compile to getInstance(), clashing on the JVM with the
         * function below, so the getter is renamed.
         */
        @get:JvmName("instanceValue")
        val instance: ComponentManager by lazy { ComponentManager() }

        fun getInstance(): ComponentManager = instance

        fun get(): ComponentManager = instance
    }

    /**
     * Finds the provider registered for the interface class; ARouter creates each provider once
     * and calls its init(Context) at that point.
     */
    private fun <T> service(type: Class<T>): T = ARouter.getInstance().navigation(type)

    // the business module

    /**
     * By its route path: DramaMainBusinessService implements IMainBusinessService through SensorMainBusinessService,
     * and ARouter's provider index names only the interfaces a service class declares itself.
     */
    fun getMainService(): IMainBusinessService =
        ARouter.getInstance().build(MAIN_SERVICE_PATH).navigation() as IMainBusinessService

    /** Runs the main flow's tasks. */
    fun taskComponent(): IMainBusinessService = getMainService()

    /**
     * A getter, so each read repeats the lookup by route.
     */
    val mainExecutor: IMainBusinessService get() = getMainService()

    fun getWebService(): IWebBusinessService = service(IWebBusinessService::class.java)

    // the content module

    fun getThirdGGSdkService(): IThirdGGSdkService = service(IThirdGGSdkService::class.java)

    /**
     * The content service object is cast to each content interface; if it doesn't implement one,
     * that cast throws ClassCastException.
     */
    fun getDramaService(): IThirdGGSdkService.DramaService = getThirdGGSdkService() as IThirdGGSdkService.DramaService

    fun getNewsProvider(): IThirdGGSdkService.NewsService = getThirdGGSdkService() as IThirdGGSdkService.NewsService

    fun getContentProvider(): IThirdGGSdkService.NewsService = getNewsProvider()

    fun getDramaKSService(): IThirdGGSdkService.DramaKSService = getThirdGGSdkService() as IThirdGGSdkService.DramaKSService

    fun getKsDramaProvider(): IThirdGGSdkService.DramaKSService = getDramaKSService()

    val drawWidgetController: IThirdGGSdkService.DrawService
        get() = getThirdGGSdkService() as IThirdGGSdkService.DrawService

    // the user

    fun getAccountService(): IAccountService = service(IAccountService::class.java)

    /**
     * The getters from here to userProvider return the same account service under different names.
     */
    fun getAccountProvider(): IAccountService = getAccountService()

    fun getUserService(): IAccountService = getAccountService()

    fun getUserProvider(): IAccountService = getAccountService()

    fun userProvider(): IAccountService = getAccountService()

    // the app

    fun getAppService(): IAppService = service(IAppService::class.java)

    /**
     * Every getter down to getCompatService returns this same app service.
     */
    fun getAppConfig(): IAppService = getAppService()

    fun getAppProvider(): IAppService = getAppService()

    fun getProvider(): IAppService = getAppService()

    fun getAppInfoProvider(): IAppService = getAppService()

    fun getInfoProvider(): IAppService = getAppService()

    fun getSdkProvider(): IAppService = getAppService()

    fun getUiProvider(): IAppService = getAppService()

    fun getConfigProvider(): IAppService = getAppService()

    fun getAppComponent(): IAppService = getAppService()

    fun getComponent(): IAppService = getAppService()

    fun componentInit(): IAppService = getAppService()

    fun getComponentProvider(): IAppService = getAppService()

    fun getRemoteConfig(): IAppService = getAppService()

    fun getProfileProvider(): IAppService = getAppService()

    fun getSessionService(): IAppService = getAppService()

    fun getSyncService(): IAppService = getAppService()

    fun getStatusService(): IAppService = getAppService()

    fun getStateService(): IAppService = getAppService()

    fun getUpdateService(): IAppService = getAppService()

    fun getCompatService(): IAppService = getAppService()

    /**
     * The app service is also an Executor; AppService runs each command on its cached thread pool.
     */
    fun getExecutor(): Executor = getAppService()

    /** The activity in front, else the application. */
    fun getTopContext(): Context = ActivityUtils.getTopActivity() ?: Utils.getApp()

    // the SDKs, ads and buying

    fun getSdkService(): ISdkService = service(ISdkService::class.java)

    fun getPushService(): IPushService = service(IPushService::class.java)

    fun getAdProvider(): IAdProvider = service(IAdProvider::class.java)

    /**
     * These three and thirdAdExecutor are further names for getAdProvider.
     */
    fun getAdService(): IAdProvider = getAdProvider()

    fun getAdSwitch(): IAdProvider = getAdProvider()

    fun getAdConfig(): IAdProvider = getAdProvider()

    fun thirdAdExecutor(): IAdProvider = getAdProvider()

    fun getSyhService(): ISyhService = service(ISyhService::class.java)

    fun getSyhProvider(): ISyhService = getSyhService()

    /**
     * Like mainExecutor, a getter that repeats the lookup on each read.
     */
    val syhInnerBuyService: ISyhInnerBuyService get() = service(ISyhInnerBuyService::class.java)
}
