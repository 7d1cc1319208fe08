/*
 * Wraps two content loaders behind one lazily created shared instance, and makes the requests that
 * need DPSdk wait until it is ready. Each such request goes through requireSdk: if isInit is
 * already true the work runs at once; otherwise it either starts initSdk with the request's own
 * callbacks, or asks the third-party executor to initialise and fails straight away. On failure
 * the public method posts itself back to the main thread after 200 ms, so the request keeps
 * retrying until the SDK reports success. The isInitial flag stops DPSdk.init calls from
 * overlapping. The Ks methods call dramaKsLoader directly, with no readiness check.
 */
package com.hh.pangle.center

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import unnamed.ClickReporter
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.DebugConfig
import unnamed.DramaConfig
import unnamed.DramaDetailHandler
import unnamed.DramaDetailListener
import unnamed.ScriptInfo
import unnamed.DrawWidgetController
import unnamed.DrawWidgetFactory
import unnamed.NewsTabFactory
import unnamed.StringDecoder
import unnamed.ThreadUtils3

/**
 * 穿山甲内容生态广告辅助类
 */
class PangleContentADHelper internal constructor() {
    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first accesses share one instance, so the isInit,
         * isInitial and isFirstLaunch flags exist once per process.
         */
        val instance: PangleContentADHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = PangleContentADHelperCompanionInstanceClosure2)
    }

    // SDK 是否正在初始化
    private var isInitial: Boolean = false
    // SDK 是否初始化成功
    private var isInit: Boolean = false
    /**
     * Kept as a field and reused by the news-tab closures, which receive this helper as an
     * argument.
     */
    internal var newsTabFactory: NewsTabFactory = NewsTabFactory()
    private var drawWidgetFactory: DrawWidgetFactory = DrawWidgetFactory()
    /**
     * Serves every request that is gated by requireSdk, so its calls run only after DPSdk has
     * started successfully.
     */
    private var dramaLoader: DramaLoader = DramaLoader()
    /**
     * Serves the Ks page, feed and episode calls, which reach it without going through requireSdk.
     */
    private var dramaKsLoader: DramaKSLoader = DramaKSLoader()

    /**
     * 请求剧集章节信息
     */
    fun requestDramaRange(context: Context, dramaId: Long, episodeId: Long, callback: ((DramaConfig?) -> Unit)?) {
        dramaKsLoader.loadDrama(context, dramaId, episodeId, callback)
    }

    /**
     * 通过 dramaIds 请求一批剧集信息，SDK 未就绪时 200ms 后重试
     */
    fun requestDramaList(context: Context, dramaIds: List<Long>, callBack: (List<ScriptInfo>) -> Unit) {
        // Retry pattern shared by the gated methods: if requireSdk calls onFail, the same call
        // with the same arguments is scheduled again 200 ms later on the main thread. The loop
        // ends only when isInit becomes true.
        requireSdk(context = context, onSuccess = {
            dramaLoader.requestDramaIds(dramaIds, callBack)
        }, onFail = {
            ThreadUtils3.runOnMainThread({
                requestDramaList(context, dramaIds, callBack)
            }, 200L)
        })
    }

    /**
     * 创建快手剧集内容页
     */
    fun buildKsDramaPage(
        context: Context?, posId: Long, index: Int, count: Int,
        listener: GZKsContentPage.TubeInteractListener
    ): GZKsContentPage.ContentPage {
        // Not gated by requireSdk, so this works whatever the DPSdk init state is.
        return dramaKsLoader.openTubePage(context, posId, index, count, listener)
    }

    /**
     * 查询剧集列表
     */
    fun queryDramaList(context: Context, dramaId: Long, episodeIds: List<Long>, callback: ((List<DramaConfig>) -> Unit)?) {
        dramaKsLoader.requestDramasByIds(context, dramaId, episodeIds, callback)
    }

    /**
     * 查询系列的剧集章节信息
     */
    fun queryDramaSeries(context: Context, dramaId: Long, callback: ((List<DramaConfig>) -> Unit)?) {
        dramaKsLoader.loadDramaList(context, dramaId, callback)
    }

    /**
     * 清理快手剧集的视频播放信息
     */
    fun clearDramaCache() {
        // Calls the same loader method as releaseKsResources.
        dramaKsLoader.clearListeners()
    }

    /**
     * 停止快手剧集视频播放
     */
    fun stopDramaPlayback() {
        dramaKsLoader.pausePlayer()
    }

    /**
     * 继续快手剧集视频播放
     */
    fun resumeDramaPlayback() {
        dramaKsLoader.resumePlayer()
    }

    /**
     * 通过 dramaId 请求剧集信息，SDK 未就绪时 200ms 后重试
     */
    fun requestDramaById(context: Context, dramaId: Long, callBack: (ScriptInfo?) -> Unit) {
        requireSdk(context = context, onSuccess = {
            dramaLoader.requestDramaById(dramaId, callBack)
        }, onFail = {
            ThreadUtils3.runOnMainThread({
                requestDramaById(context, dramaId, callBack)
            }, 200L)
        })
    }

    /**
     * 分页获取剧集的分集信息
     */
    fun queryDramaPage(context: Context, dramaId: Long, page: Int, pageSize: Int, callback: ((List<DramaConfig>) -> Unit)?) {
        dramaKsLoader.requestTubes(context, dramaId, page, pageSize, callback)
    }

    /**
     * 请求所有剧集信息，SDK 未就绪时 200ms 后重试
     */
    fun requestAllDramas(context: Context, callBack: (List<ScriptInfo>) -> Unit) {
        requireSdk(context = context, onSuccess = {
            dramaLoader.requestFirstPage(callBack)
        }, onFail = {
            ThreadUtils3.runOnMainThread({
                requestAllDramas(context, callBack)
            }, 200L)
        })
    }

    /**
     * 沉浸式视频流的加载入口，SDK 未就绪时 200ms 后重试
     */
    fun buildDrawWidget(
        context: Context, enableRefresh: Boolean = true, progressBarStyle: Int,
        quizDrawWidgetHandler: DrawWidgetController,
        callBack: ((Fragment, DrawWidgetController.DrawWidgetListener) -> Unit)
    ) {
        // Runs only after a successful init. The controller is handed back wrapped in
        // DrawWidgetCallbackWrapper, not as it was built.
        requireSdk(context = context, onSuccess = {
            val controller = drawWidgetFactory.buildDrawWidget(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
            val wrapped = DrawWidgetCallbackWrapper(controller)
            val emptyFragment = Fragment()
            val container = controller.fetchContentFragment() ?: emptyFragment
            callBack(container, wrapped)
        }, onFail = {
            ThreadUtils3.runOnMainThread({
                // The default for enableRefresh is not reapplied here. The retry passes on
                // whatever value the first call received.
                buildDrawWidget(context, enableRefresh, progressBarStyle, quizDrawWidgetHandler, callBack)
            }, 200L)
        })
    }

    /**
     * 加载快手信息流内容
     * @return 内容容器引用对象
     */
    fun buildKsFeed(
        context: Context, posId: Long, config: DramaConfig?,
        adLoadListener: GZKsContentPage.PageListener?, playInfoChangedListener: GZKsContentPage.VideoListener?,
        feedInteractionListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        return dramaKsLoader.openContentPageIn(
            context, posId, config, adLoadListener,
            playInfoChangedListener, feedInteractionListener
        )
    }

    /**
     * 分页请求所有剧集信息，SDK 未就绪时 200ms 后重试
     */
    fun requestAllDramaPage(context: Context, page: Int, count: Int, callBack: (List<ScriptInfo>) -> Unit) {
        requireSdk(context = context, onSuccess = {
            dramaLoader.requestAllDrama2(page, count, callBack)
        }, onFail = {
            ThreadUtils3.runOnMainThread({
                requestAllDramaPage(context, page, count, callBack)
            }, 200L)
        })
    }

    /**
     * 创建剧集详情，SDK 未就绪时 200ms 后重试
     */
    fun buildDramaDetail(
        context: Context, gzdpDrama: ScriptInfo,
        bottomOffset: Int, scriptTipsTopMargin: Int,
        closeOnClickListener: View.OnClickListener?,
        igzdpDramaListener: DramaDetailListener,
        callBack: (DramaDetailHandler) -> Unit
    ) {
        requireSdk(context = context, onSuccess = {
            val handler = dramaLoader
                .createDramaDetailView(gzdpDrama, bottomOffset, scriptTipsTopMargin, closeOnClickListener, igzdpDramaListener)
            callBack(handler)
        }, onFail = {
            ThreadUtils3.runOnMainThread({
                buildDramaDetail(context, gzdpDrama, bottomOffset, scriptTipsTopMargin, closeOnClickListener, igzdpDramaListener, callBack)
            }, 200L)
        })
    }

    /**
     * 创建快手播放内容
     * @return 内容容器引用对象
     */
    fun createKsPlayer(
        config: DramaConfig?,
        adLoadListener: GZKsContentPage.PageListener?,
        playListener: GZKsContentPage.VideoListener?,
        interactionListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        return dramaKsLoader.openContentPage(config, adLoadListener, playListener, interactionListener)
    }

    /**
     * 穿山甲资讯多频道页面的加载入口，SDK 未就绪时 200ms 后重试
     */
    fun buildNewsTabsWidget(context: Context, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        // Changes the caller's ContentConfig in place, before the SDK check. Each retry assigns
        // the same values again, so repeating it changes nothing further.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The success path is a separate closure object that receives the callback, this helper
        // and the prepared config.
        requireSdk(context = context, onSuccess = PangleContentADHelperBuildNewsTabsWidgetClosure2(callBack, this, contentConfig), onFail = {
            ThreadUtils3.runOnMainThread({
                buildNewsTabsWidget(context, contentConfig, callBack)
            }, 200L)
        })
    }

    /**
     * 初始化穿山甲内容 SDK
     */
    fun initPangleContent(context: Context) {
        // Starts initialisation through the shared third-party executor. The block passed to it
        // calls initSdk with no callbacks, so requests waiting for the SDK learn the result only
        // through their own retries.
        ComponentManager.get().thirdAdExecutor().init(context) {
            initSdk(context, null, null)
        }
    }

    /**
     * 穿山甲资讯单频道页面的加载入口，SDK 未就绪时 200ms 后重试
     */
    fun buildNewsOneTabWidget(context: Context, channelCategory: String, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Same flow as buildNewsTabsWidget, except that the success closure also receives
        // channelCategory.
        requireSdk(context = context, onSuccess = PangleContentADHelperBuildNewsOneTabWidgetClosure2(callBack, this, channelCategory, contentConfig), onFail = {
            ThreadUtils3.runOnMainThread({
                buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack)
            }, 200L)
        })
    }

    /**
     * 释放快手播放资源
     */
    fun releaseKsResources() {
        // Calls the same loader method as clearDramaCache, so the two calls are interchangeable.
        dramaKsLoader.clearListeners()
    }

    /**
     * Initialises and starts DPSdk once, reporting the outcome through the optional callbacks.
     * isInitial stays true from this point until DPSdk.start reports back or an exception is
     * caught.
     */
    private fun initSdk(context: Context, onSuccess: (() -> Unit)?, onFail: (() -> Unit)?) {
        // Init is already in progress, so the call fails at once instead of starting DPSdk again.
        // The gated callers then retry 200 ms later.
        if (isInitial) {
            onFail?.invoke()
            return
        }

        try {
            isInitial = true
            val configBuilder = DPSdkConfig.Builder().debug(DebugConfig.isDebug())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The first value is used in every case except one: isInitAllDeviceId is true and the
            // component check returns false, which selects the second value.
            val appId = if (AppSettings.getInstance().isInitAllDeviceId) {
                if (ComponentManager.get().componentInit().isEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    StringDecoder.decode(byteArrayOf(
                        85, 68, 106, 70, 87, 91, 104, 71, 80, 77, 69, 93, 91, 82, 108, 0, 25, 94, 70, 86, 95
                    ), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(
                        85, 68, 106, 70, 87, 91, 104, 71, 80, 77, 69, 93, 91, 82, 29, 90, 68, 91, 91
                    ), byteArrayOf())
                }
            } else {
                StringDecoder.decode(byteArrayOf(
                    85, 68, 106, 70, 87, 91, 104, 71, 80, 77, 69, 93, 91, 82, 108, 0, 25, 94, 70, 86, 95
                ), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(
                -44, -81, -113, -46, -81, -81, 104, -45, -103, -107, -43, -116, -68, -45, -91, -119, 100, 112, 126
            ), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appId
            // Passing the application context keeps the SDK from holding on to an Activity.
            DPSdk.init(context.applicationContext, appId, configBuilder.build())
            DPSdk.start { isSuccess, errorMsg ->
                isInit = isSuccess
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (isInit) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    onSuccess?.invoke()
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    onFail?.invoke()
                }
                // Cleared only after the callbacks have run, so a retry triggered by onFail still
                // sees isInitial set to true if it runs synchronously.
                isInitial = false
            }

            // Runs right after DPSdk.start is called, whether or not the start succeeds. Because
            // of the flag, ClickReporter is registered with the application only once. If an
            // exception is thrown earlier, registration is left for a later call.
            if (isFirstLaunch) {
                isFirstLaunch = false
                AppHelper.getApplication().registerActivityLifecycleCallbacks(ClickReporter())
            }
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
            // Clears the in-progress flag so that a later request can try init again.
            isInitial = false
            onFail?.invoke()
        }
    }

    /**
     * Gate used by every method that needs DPSdk. It calls exactly one of its two callbacks,
     * synchronously, or passes both to initSdk, which calls one of them once DPSdk.start reports
     * or init fails.
     */
    private fun requireSdk(context: Context, onSuccess: () -> Unit, onFail: () -> Unit): Unit {
        if (isInit) {
            onSuccess()
        } else {
            // Init starts only when the shared executor says it is ready. Otherwise
            // initPangleContent starts that initialisation and the request fails so it can retry.
            if (ComponentManager.get().thirdAdExecutor().isReady()) {
                initSdk(context, onSuccess, onFail)
            } else {
                initPangleContent(context)
                onFail()
            }
        }
    }

    // 生命周期监听只注册一次
    private var isFirstLaunch = true
}
