/*
 * Answers the app-wide queries of IAppService by delegating. Identity comes from the package name,
 * channel and device helpers, and switches and sync come from the main business service found
 * through ComponentManager. The user id comes from the account service, and foreground state from
 * AppUtils. init(Context) must run first, since most members read the context it sets. Background
 * work goes to one cached thread pool shared by execute and fetchProfileList.
 */
package com.syvetor.basis.componentprovider.app

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.ComponentManager
import com.talratra.guang.debugtools.model.DebugModel
import java.util.Locale
import java.util.concurrent.Executors
import unnamed.AppSettings
import unnamed.ChannelUtil
import unnamed.DeviceInfoHelper
import unnamed.ResultCallback

/**
 * The basis module's app service: the app's identity from its package and channel, its state from the activities,
 * its switches from the privacy agreement and the main business, and a background executor.
 */
@Route(path = "/basis/service/app")
class AppService : IAppService {

    /**
     * Holds the application context, or Utils.getApp() when none is given; reading it before
     * init(Context) throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * A cached pool creates threads as work arrives and reuses idle ones, so a command never waits
     * for a fixed number of threads.
     */
    private val worker = Executors.newCachedThreadPool()
    /**
     * Maps each caller's callback to the AppUtils listener wrapping it, so removeStateListener can
     * unregister that same wrapper.
     */
    private val stateListeners = HashMap<ResultCallback<Boolean>, Utils.OnAppStatusChangedListener>()
    private var sessionStart = 0L

    override fun init(context: Context?) {
        this.context = context?.applicationContext ?: Utils.getApp()
    }

    override fun init() {
        // The cast holds after init(Context), because both the application context and
        // Utils.getApp() are the Application.
        Utils.init(context as Application)
    }

    override fun init(application: Application) {
        sessionStart = System.currentTimeMillis()
    }

    override fun clear() {
        sessionStart = 0L
    }

    override fun execute(command: Runnable) {
        worker.execute(command)
    }

    /**
     * A new object per call, whose getters read the context each time.
     */
    override fun getAppInfo(): IAppService.AppInfo = object : IAppService.AppInfo {
        override fun getChannel(): String = ChannelUtil.getChannel(context)

        override fun getBundleId(): String = context.packageName
    }

    override fun getAttributionChannel(): String = ChannelUtil.getChannel(context)

    override fun getActivityChannel(): String = ChannelUtil.getChannel(context)

    /** The saved login's user id, empty when no login is saved. */
    override fun getAccessToken(): String = ComponentManager.getInstance().getAccountService().userId() ?: ""

    override fun generateAppId(): String = context.packageName

    override fun getIdentifier(): String = DeviceInfoHelper.getDeviceIdentifier(context)

    override fun getLastSdkVersion(): String = ComponentManager.getInstance().getSdkService().getSdkVersionName()

    override fun getUiLanguage(): String = Locale.getDefault().language

    override fun isAuditMode(): Boolean = ComponentManager.getInstance().getMainService().isReviewMode()

    override fun isMainTabMaskEnabled(): Boolean = ComponentManager.getInstance().getMainService().isWidgetEnabled()

    override fun isEnabled(): Boolean = AppSettings.getInstance().isAgreedAndNotBlocked

    /**
     * The component name is not used; every component shares the one switch.
     */
    override fun isEnabled(component: String?): Boolean = isEnabled()

    override fun getDebugModel(): DebugModel? = ComponentManager.getInstance().getMainService().getDebugModel()

    override fun refresh() {
        ComponentManager.getInstance().getAccountService().openApp()
    }

    /**
     * fetch and sync both ask the main service to sync its data.
     */
    override fun fetch() {
        ComponentManager.getInstance().getMainService().syncData()
    }

    override fun sync() {
        ComponentManager.getInstance().getMainService().syncData()
    }

    override fun fetchProfileList(callback: Runnable) {
        worker.execute(callback)
    }

    override fun isActive(): Boolean = AppUtils.isAppForeground()

    override fun addStateListener(listener: ResultCallback<Boolean>) {
        val l = object : Utils.OnAppStatusChangedListener {
            // Foreground reports true and background reports false to the caller's callback.
            override fun onForeground(activity: Activity?) = listener.onResult(true)

            override fun onBackground(activity: Activity?) = listener.onResult(false)
        }
        stateListeners[listener] = l
        AppUtils.registerAppStatusChangedListener(l)
    }

    override fun removeStateListener(listener: ResultCallback<Boolean>) {
        stateListeners.remove(listener)?.let { AppUtils.unregisterAppStatusChangedListener(it) }
    }
}
