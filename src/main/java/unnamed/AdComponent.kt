/*
 * Wraps an AdLoadController2 for one placement and exposes load, show and lifecycle operations
 * through AdComponent2. Async load and show first check the global ad switch and
 * PlacementFrequencyCache. When either check matches, they post a listener message through
 * ThreadUtils3 instead of touching the controller. Each show call builds a fresh ResourceState
 * from the given AdRequest2, and its view factory renders through AdViewCreator. Controller events
 * return through AdEventForwarder, which turns them into listener calls and, for some events,
 * AdManager updates such as the reward-video flag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class AdComponent(request: AdRequest2) : AdComponent2(request) {
    companion object {
        // 关闭时重置奖励状态
        private fun resetRewardOnClose(component: AdComponent) {
            component.resetRewardState()
        }

        /**
         * The order of checks matters: a blocked placement wins over the frequency check. The
         * controller is reloaded only when the placement is neither blocked nor reported by
         * canShow. Both early branches deliver their message through ThreadUtils3.post.
         */
        private fun loadAdWithFallback(component: AdComponent) {
            val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + component.request.placementId
            if (ComponentManager.Companion.getInstance().getAdSwitch().isBlocked(component.request.placementId)) {
                val tag2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + component.request.placementId
                ThreadUtils3.post { notifyLoadStart(component) }
            } else if (PlacementFrequencyCache.getInstance().canShow(component.request.placementId)) {
                val tag3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + component.request.placementId
                ThreadUtils3.post { notifyLoadStartFallback(component) }

            } else { // 直接加载广告
                component.adController.reloadWithLog()
            }
        }

        private fun notifyShowStart(component: AdComponent){
            component.request.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyLoadStart(component: AdComponent){
            component.request.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Uses the same order of checks as loadAdWithFallback but sends the show-side messages.
         * When neither check matches, it calls loadAd with SdkCore's top activity, so showAsync
         * needs no activity argument.
         */
        private fun showAdWithFallback(component: AdComponent) {
            val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + component.request.placementId
            if (ComponentManager.Companion.getInstance().getAdSwitch().isBlocked(component.request.placementId)) {
                val TAG2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + component.request.placementId
                ThreadUtils3.post { notifyShowStartFallback(component) }
            } else if (PlacementFrequencyCache.getInstance().canShow(component.request.placementId)) {
                val TAG3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + component.request.placementId
                ThreadUtils3.post { notifyShowStart(component) }

            } else {
                component.adController.loadAd(SdkCore.getTopActivity())
            }
        }

        private fun notifyLoadStartFallback(component: AdComponent){
            component.request.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyShowStartFallback(component: AdComponent){
            component.request.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // 创建自定义视图处理函数
        private fun createAdView(
            viewConfig: AdViewConfig,
            sourceId: Int,
            context: Context,
            parent: ViewGroup,
            layoutSet: NativeAdRenderer<*>
        ): AdViewHolder {
            // Returns, as the view holder, the renderer of an AdViewCreator built from this
            // context, parent and config.
            val creator = AdViewCreator(context, parent, viewConfig)
            return creator.renderer
        }

        /**
         * Has the same body as createAdView. show wires this one into its per-call ResourceState,
         * while init wires createAdView.
         */
        private fun createAdViewCopy(
            viewConfig: AdViewConfig,
            sourceId: Int,
            context: Context,
            parent: ViewGroup,
            layoutSet: NativeAdRenderer<*>
        ): AdViewHolder {
            val creator = AdViewCreator(context, parent, viewConfig)
            return creator.renderer
        }

        private fun applyRewardState(component: AdComponent) {
            component.setRewardState()
        }
    }

    /**
     * Created once in init and used for every load, show and lifecycle call. cancel, pause, stop,
     * resume and destroy pass straight through to it.
     */
    private val adController: AdLoadController2

    init {
        val placementHolder = StringHolder(request.placementId)
        // The container and view factory are set only when the request provides them, so a null
        // container or viewConfig leaves ResourceState's own values in place.
        val resourceState = ResourceState().apply {
            request.container?.let { this.container = it }
            request.viewConfig?.let { vc ->
                this.listener = ViewFactory { sourceId, context, parent, renderer ->
                    createAdView(vc, sourceId, context, parent, renderer)
                }
            }
            // runCatching means an exception while reading isFlag2Enabled leaves flag2 unassigned
            // instead of failing construction.
            runCatching { this.flag2 = request.isFlag2Enabled }
        }
        // The forwarder receives this component so controller callbacks can change its reward
        // state through the companion helpers.
        adController = AdLoadController2(
            request.context,
            placementHolder,
            resourceState,
            AdEventForwarder(request,this)
        )
    }

    // 重置奖励
    private fun resetRewardState() {
        // The type comes from getAdInfo, so it reflects whichever loader the controller holds at
        // call time. Any type other than REWARD_VIDEO leaves AdManager's flag untouched.
        val type = getAdInfo().sourceType
        if (type == AInfoAdSourceType.REWARD_VIDEO) {
            AdManager.instance.setRewardVideoActive(false)
        }
    }

    // 设置奖励
    private fun setRewardState() {
        val type = getAdInfo().sourceType
        if (type == AInfoAdSourceType.REWARD_VIDEO) {
            AdManager.instance.setRewardVideoActive(true)
        }
    }

    override fun cancel() {
        adController.cancel()
    }

    /**
     * The resource state is rebuilt from adRequest, the argument, not from the constructor's
     * request, so each show call can supply its own container and view config.
     */
    override fun show(activity: Activity?, adRequest: AdRequest2) {
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Clearing the reward flag here means that, within this class, it is set again only when
        // the forwarder receives onAdTimeout.
        resetRewardState()
        val resourceState = ResourceState().apply {
            adRequest.container?.let { this.container = it }
            adRequest.viewConfig?.let { vc ->
                this.listener = ViewFactory { sourceId, context, parent, renderer ->
                    createAdViewCopy(vc, sourceId, context, parent, renderer)
                }
            }
            runCatching { this.flag2 = adRequest.isFlag2Enabled }
        }
        adController.show(activity, resourceState)
    }

    override fun destroy(activity: Activity?) {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The reward state is read before the controller is destroyed, while its current loader is
        // still in place.
        resetRewardState()
        adController.destroy(activity)
    }

    /**
     * Returns false when the controller has no current loader, because a null result does not
     * equal true.
     */
    override fun isReady(): Boolean = adController.getCurrentLoader()?.isReady() == true

    override fun pause() = adController.pause()

    /**
     * Runs through AdManager.execute, keyed by the placement id. The lambda captures this
     * component so the companion helper can reach its request and controller.
     */
    override fun showAsync() {
        val component = this
        AdManager.instance.execute(request.placementId) { showAdWithFallback(component) }
    }

    override fun stop() = adController.stop()

    override fun resume() = adController.resume()

    override fun start(activity: Activity?) {
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        resetRewardState()
        adController.start(activity)
    }

    override fun getAdInfo(): AdInfo2 {
        val info = AdInfo2()
        // Fields keep AdInfo2's defaults when the controller has no current loader.
        adController.getCurrentLoader()?.let { loader ->
            info.subtitle = loader.sourceInfo?.getPlatformName()
            info.ratio = loader.ratio
            info.adPosition = loader.positionId
            info.adTitle = loader.adWrapper?.adTitle
        }
        adController.getCurrentLoader()?.let { cfg ->
            info.imageUrl = cfg.adWrapper?.imageUrl
            // A null source type leaves info.sourceType unset. Otherwise each AdSourceType maps to
            // the AInfoAdSourceType of the same name, for example REWARD_VIDEO to REWARD_VIDEO,
            // which is the value the reward helpers compare against.
            cfg.sourceType?.let { type ->
                info.sourceType = when (type) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
            }
        }
        return info
    }

    override fun loadAsync() {
        val component = this
        // Takes the same execute path as showAsync but ends in loadAdWithFallback.
        AdManager.instance.execute(request.placementId) { loadAdWithFallback(component) }
    }
    /**
     * Adapts AdEventCallback events to calls on the request's listener. The listener is looked up
     * on each event, so when it is null the notification is dropped. Some events first change
     * AdManager or reward state.
     */
    class AdEventForwarder(
        private val request: AdRequest2,
        private val component: AdComponent,
    ) : AdEventCallback {
        override fun onAdFailed2(weKeyApiAction: AdError2?) {}
        override fun onAdLoaded2(weKeyApiAction: AdError2?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(request.placementId)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(if (weKeyApiAction == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weKeyApiAction)
                .toString()
            // The AdError2 carries the incoming message as its name and the incoming code. When no
            // error object arrives, the code is 0 and the name is null.
            request.listener?.let { listener ->
                val errorInfo = AdError2()
                errorInfo.name = weKeyApiAction?.message
                errorInfo.code = weKeyApiAction?.code ?: 0
                listener.onEvent(errorInfo)
            }
        }
        override fun onAdPending() { request.listener?.onFinish() }
        override fun onSkippedVideo() { request.listener?.onStart() }
        override fun setAdListener(showInfo: AdShowInfo?) { request.listener?.onTimeout() }
        // 关闭触发关闭动作
        override fun onAdClosed() {
            // The reward flag is cleared before onPause, so a listener that reads AdManager inside
            // that callback already sees it off.
            resetRewardOnClose(component)
            request.listener?.onPause()
        }
        // 加载失败触发加载失败
        override fun onAdFailed(msg: String?) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Load failure and load success both refresh AdManager's state for the placement
            // before the listener is told.
            AdManager.instance.updateAdState(request.placementId)
            request.listener?.onMessage(msg)
        }
        // 加载成功触发加载
        override fun onAdLoaded() {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AdManager.instance.updateAdState(request.placementId)
            request.listener?.onCancel()
        }
        override fun onAdClicked() { request.listener?.onError() }
        /**
         * Like onAdClosed, a new request clears the reward flag.
         */
        override fun onAdRequested() { resetRewardOnClose(component) }
        override fun onAdExposed() { request.listener?.onResume() }
        override fun onAdPrepared() { request.listener?.onShow() }
        override fun onAdTimeout() {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Within this class, this is the only place that sets the reward flag, and it does so
            // only when the current loader reports REWARD_VIDEO. It runs before onStop reaches the
            // listener.
            applyRewardState(component)
            request.listener?.onStop()
        }
    }
}
