/*
 * Exposes the third-party content SDK to the app as one service, registered with ARouter, that
 * implements the drama, news, KS drama and draw-video interfaces. Nearly every method checks its
 * nullable arguments and hands the work to the PangleContentADHelper singleton, so results come
 * back only through the callbacks passed along. News loading builds a ContentConfig from
 * ContentArgs through buildContentConfig. It sends a tracking event with that config before asking
 * the helper for a widget. The service holds no mutable state, and the helper and the ad SDK are
 * set up in initAdSdk.
 */
package com.hh.pangle.provider

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.network.ContentNetworkController
import unnamed.AdSdk
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.Constants
import unnamed.ContentArgs
import unnamed.DebugConfig
import unnamed.DramaConfig
import unnamed.DramaDetailHandler
import unnamed.DramaDetailListener
import unnamed.DramaPayload
import unnamed.DrawWidgetController
import unnamed.EventTracker3
import unnamed.FragmentLoader
import unnamed.ModuleContext
import unnamed.ScriptInfo
import unnamed.ComponentRequest
import unnamed.LoadParams
import unnamed.StringDecoder

@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.DramaService, IThirdGGSdkService.NewsService, IThirdGGSdkService.DramaKSService, IThirdGGSdkService.DrawService {

    companion object {
        // Page code handed to the component manager when opening the drama page.
        private const val PAGE_CODE = 1000006
    }

    override fun getSdkName(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun getSdkTag(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun getSdkCode(): Int = 3010003

    override fun init(context: Context?) {}

    override fun onAppStart(context: Context?, appId: Long) {}

    // No page of the app is registered under PAGE_CODE (the content SDK's drama settings): nothing to open.
    override fun openDramaSettings() {
    }

    /**
     * Does nothing unless the user's agreement is recorded and not blocked and a context is given.
     * The content helper is initialised with the passed context first. AdSdk is then initialised
     * with the application from AppHelper and a ModuleContext whose module id is
     * Constants.channel.
     */
    override fun initAdSdk(context: Context?) {
        if (AppSettings.getInstance().isAgreedAndNotBlocked && context != null) {
            PangleContentADHelper.instance.initPangleContent(context)
            val contextBuilder = ModuleContext.builder().moduleId(Constants.channel)
            AdSdk.init(AppHelper.getApplication(), contextBuilder.build())
        }
    }

    /**
     * Does nothing if context, channel or callback is null. A given ContentArgs is changed in
     * place: its channelIds become a one-element list holding channel, so channel news gives
     * [news] and any earlier ids are dropped. With null args, the config carries only prdId.
     */
    override fun loadNewsOneTab(context: Context?, channel: String?, contentArgs: ContentArgs?, callback: ((Fragment) -> Unit)?) {
        if (context != null && channel != null && callback != null) {
            var contentArgs = contentArgs
            if (contentArgs != null) {
                val channelIds = ArrayList<String>()
                channelIds.add(channel)
                contentArgs.channelIds = channelIds
            } else {
                contentArgs = null
            }
            val contentConfig = buildContentConfig(contentArgs)
            // The tracking event carries the same config the widget is built from, and it is sent
            // before the widget is requested.
            EventTracker3.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(contentConfig)
                .send()
            PangleContentADHelper.instance.buildNewsOneTabWidget(context, channel, contentConfig, callback)
        }
    }

    override fun loadNewsTabs(context: Context?, contentArgs: ContentArgs?, callback: ((Fragment) -> Unit)?) {
        if (context != null && callback != null) {
            // The caller's ContentArgs is changed in place so that its channelIds is an empty
            // list. Null args leave the config's channelIds null instead.
            contentArgs?.channelIds = ArrayList()
            val contentConfig = buildContentConfig(contentArgs)
            EventTracker3.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContent(contentConfig)
                .send()
            PangleContentADHelper.instance.buildNewsTabsWidget(context, contentConfig, callback)
        }
    }

    /**
     * Fetches the content config for the request's scene, using a null scene when request is null.
     * The callback gets the config's channelIds, or an empty list when the config or its ids are
     * null or the fetch fails. On both paths it receives a list, never null.
     */
    override fun loadNewsTabs(context: Context?, request: ComponentRequest?, callback: ((List<String>) -> Unit)?) {
        if (context == null || callback == null) {
            return
        }
        ContentNetworkController(context).getContentConfig(request?.scene)
            .setSuccessListener { config -> callback(config?.channelIds ?: ArrayList()) }
            .setErrorListener { callback(ArrayList()) }
            .fetch()
    }

    /**
     * Builds a fresh ContentArgs holding only contentPosId and reuses loadNewsOneTab, which fills
     * channelIds with channel. The Runnable handed back with the fragment calls
     * configContentFragment with true, so running it refreshes that fragment.
     */
    override fun loadNewsContent(context: Context?, contentPosId: String?, channel: String?, needRefresh: Boolean, style: Int, callback: ((Fragment, Runnable) -> Unit)?) {
        if (context == null || channel == null || callback == null) {
            return
        }
        val contentArgs = ContentArgs()
        contentArgs.contentPosId = contentPosId
        loadNewsOneTab(context, channel, contentArgs) { fragment ->
            callback(fragment, Runnable { configContentFragment(fragment, true, style) })
        }
    }

    override fun loadNewsFragment(context: Context?, channel: String?, params: LoadParams?, callback: ((Fragment) -> Unit)?) {
        // Passes null args, so the ContentConfig has only prdId set; channel still reaches the
        // widget builder.
        loadNewsOneTab(context, channel, null, callback)
    }

    /** Refreshes the content SDK's news page when asked; its style is fixed when it is built. */
    override fun configContentFragment(fragment: Fragment?, needRefresh: Boolean, style: Int) {
        if (needRefresh) {
            // The widget is looked up from the fragment, and a fragment with no matching widget is
            // left untouched.
            PangleContentADHelper.instance.newsTabFactory.widgetOf(fragment)?.refresh()
        }
    }

    override fun loadDrawWidget(context: Context?, isFullScreen: Boolean, defaultCornerRadius: Int, drawWidgetController: DrawWidgetController, callback: Function2<Fragment, DrawWidgetController.DrawWidgetListener?, Unit>?) {
        // With a null context or callback, no widget is built and the callback is never called.
        if (context != null && callback != null) {
            PangleContentADHelper.instance.buildDrawWidget(context, isFullScreen, defaultCornerRadius, drawWidgetController, callback)
        }
    }

    override fun showFragment(fragment: Fragment, addToBackStack: Boolean, containerId: Int) {
        FragmentLoader.create(fragment, addToBackStack, containerId).load()
    }

    /**
     * prdId always comes from Constants. Every other field is copied from contentArgs and is null
     * when contentArgs is null.
     */
    private fun buildContentConfig(contentArgs: ContentArgs?): ContentConfig {
        val builder = ContentConfig()
        builder.contentPosId = contentArgs?.contentPosId
        builder.contentPosName = contentArgs?.contentPosName
        builder.prdId = Constants.prdId
        builder.channelIds = contentArgs?.channelIds
        builder.setSessionId(contentArgs?.sessionId)
        return builder
    }

    /**
     * Personalised recommendation is stored in and read from the content SDK's DPUpdate, not in
     * this service.
     */
    override fun setPersonalRec(personalRec: Boolean) {
        DPUpdate.setPersonalRec(personalRec)
    }

    override fun getPersonRec(): Boolean = DPUpdate.getPersonRec()

    override fun createKsPlayer(dramaConfig: DramaConfig?, dramaPlayerListener: GZKsContentPage.PageListener?, dramaEndListener: GZKsContentPage.VideoListener?, dramaAdInfoListener: GZKsContentPage.InteractListener?): GZKsContentPage.ContentPage {
        return PangleContentADHelper.instance.createKsPlayer(dramaConfig, dramaPlayerListener, dramaEndListener, dramaAdInfoListener)
    }

    override fun createKsContentPage(context: Context?, scriptId: Long, videoIndex: Int, maxIndex: Int, contentInfoListener: GZKsContentPage.TubeInteractListener): GZKsContentPage.ContentPage {
        return PangleContentADHelper.instance.buildKsDramaPage(context, scriptId, videoIndex, maxIndex, contentInfoListener)
    }

    /**
     * This and the drama queries and requests below forward their arguments unchanged, nullable
     * callbacks included, to the helper; this class adds no checks.
     */
    override fun queryDramaList(context: Context, scriptId: Long, indexes: List<Long>, callback: ((List<DramaConfig>) -> Unit)?) {
        PangleContentADHelper.instance.queryDramaList(context, scriptId, indexes, callback)
    }

    override fun queryDramaSeries(context: Context, scriptId: Long, callback: ((List<DramaConfig>) -> Unit)?) {
        PangleContentADHelper.instance.queryDramaSeries(context, scriptId, callback)
    }

    override fun queryDramaPage(context: Context, scriptId: Long, index: Int, pageSize: Int, callback: (List<DramaConfig>) -> Unit) {
        PangleContentADHelper.instance.queryDramaPage(context, scriptId, index, pageSize, callback)
    }

    override fun requestDramaById(context: Context, scriptId: Long, callback: (ScriptInfo?) -> Unit) {
        PangleContentADHelper.instance.requestDramaById(context, scriptId, callback)
    }

    override fun requestDramaListByIds(context: Context, scriptIds: List<Long>, callback: (List<ScriptInfo>) -> Unit) {
        PangleContentADHelper.instance.requestDramaList(context, scriptIds, callback)
    }

    override fun requestAllDramas(context: Context, callback: (List<ScriptInfo>) -> Unit) {
        PangleContentADHelper.instance.requestAllDramas(context, callback)
    }

    override fun requestAllDramaPage(context: Context, index: Int, pageSize: Int, callback: (List<ScriptInfo>) -> Unit) {
        PangleContentADHelper.instance.requestAllDramaPage(context, index, pageSize, callback)
    }

    override fun requestDramaRange(context: Context, fromScriptId: Long, toScriptId: Long, callback: ((DramaConfig?) -> Unit)?) {
        PangleContentADHelper.instance.requestDramaRange(context, fromScriptId, toScriptId, callback)
    }

    override fun buildDramaDetailView(context: Context, scriptInfo: ScriptInfo, position: Int, containerId: Int, adDecorator: View.OnClickListener?, dramaListener: DramaDetailListener, callback: (DramaDetailHandler) -> Unit) {
        PangleContentADHelper.instance.buildDramaDetail(context, scriptInfo, position, containerId, adDecorator, dramaListener, callback)
    }

    override fun stopDramaPlayback() {
        PangleContentADHelper.instance.stopDramaPlayback()
    }

    override fun clearDramaCache() {
        PangleContentADHelper.instance.clearDramaCache()
    }

    override fun releaseKsResources() {
        PangleContentADHelper.instance.releaseKsResources()
    }

    /**
     * Builds a KS drama page with script id 0. It puts freeEpisodeCount and unlockEpisodeCount in
     * the positions that createKsContentPage fills with videoIndex and maxIndex.
     */
    override fun createContentPage(context: Context?, userId: String?, unlockEpisodeCount: Int, freeEpisodeCount: Int, onDramaClick: ((DramaConfig?) -> Unit)?): GZKsContentPage.ContentPage {
        return PangleContentADHelper.instance.buildKsDramaPage(context, 0L, freeEpisodeCount, unlockEpisodeCount, object : GZKsContentPage.TubeInteractListener {
            override fun onTubeClick(payload: DramaPayload?) {
                // A click without a tube yields null. Otherwise a new DramaConfig copies the
                // tube's id, name and three episode counts, and source is null when the payload
                // has no source.
                onDramaClick?.invoke(payload?.tube?.let {
                    DramaConfig().apply {
                        tubeId = it.tubeId
                        tubeName = it.tubeName
                        totalEpisodeCount = it.totalEpisodeCount
                        this.freeEpisodeCount = it.freeEpisodeCount
                        this.unlockEpisodeCount = it.unlockEpisodeCount
                        this.source = payload.source?.tubeData
                    }
                })
            }
        })
    }

    /**
     * Makes the same helper call as createKsPlayer with the same argument order.
     */
    override fun loadContentPage(config: DramaConfig?, pageListener: GZKsContentPage.PageListener?, videoListener: GZKsContentPage.VideoListener?, interactListener: GZKsContentPage.InteractListener?): GZKsContentPage.ContentPage {
        return PangleContentADHelper.instance.createKsPlayer(config, pageListener, videoListener, interactListener)
    }

    /**
     * pause makes the same helper call as stopDramaPlayback, and release the same as
     * releaseKsResources, so each pair has the same effect.
     */
    override fun pause() {
        PangleContentADHelper.instance.stopDramaPlayback()
    }

    override fun resume() {
        PangleContentADHelper.instance.resumeDramaPlayback()
    }

    override fun release() {
        PangleContentADHelper.instance.releaseKsResources()
    }
}
