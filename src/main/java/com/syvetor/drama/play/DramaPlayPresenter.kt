/*
 * Presenter for the drama playback screen that drives several ad loaders and sends ticket, reward
 * and withdraw work to DataCenter. The constructor builds four NewUserAdLoader instances, a low
 * and a high tier for tickets and for red envelopes, plus one ACompareLoadCenter bidding request.
 * currentDialog and currentRedEnvelopeDialog pick a tier from an AppStateCache counter. Most
 * public calls either attach a listener to the chosen loader and call load, or query
 * OperateModeUtil or DataCenter asynchronously and pass the result to closure objects that receive
 * this presenter. needShowUnLockSplash caches one level lookup that preLoadUnLockSuccessAd and
 * checkShowUnLockSuccessAd share, and destroy clears the nullable view that many paths check
 * before using its activity.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import unnamed.UserData
import unnamed.AdError2
import unnamed.AdEventListenerAdapter
import unnamed.AdRequest2
import unnamed.AppStateCache
import unnamed.DramaItem2
import unnamed.DramaTicketInfo
import unnamed.GroupLabelProvider
import unnamed.MovieTicketView
import unnamed.NewUserAdLoader
import unnamed.Presenter
import unnamed.PlayRecord
import unnamed.StringDecoder
import java.util.LinkedHashMap

/**
 * The view may be null at construction. Every loader built in init reads its activity from the
 * view at that moment, so a null view gives those requests a null activity.
 */
class DramaPlayPresenter(internal var view: MovieTicketView?) : Presenter {
    internal val cancelToastRunnable: () -> Unit = DramaPlayPresenterCancelToastRunnableClosure
    /**
     * Bidding request built once in init and reused: it is passed to ACompareLoadCenter.load when
     * onCancel fires, and to fetchCandidateItem in checkShowUnLockSuccessAd.
     */
    internal var loadCenter: ACompareLoadCenter.AdLoadRequest
    private var ticketDialogHigh: NewUserAdLoader? = null
    private var redEnvelopeDialogHigh: NewUserAdLoader? = null
    private var redEnvelopeDialogLow: NewUserAdLoader? = null
    private var unlockDialog: NewUserAdLoader? = null
    /**
     * Null means the level has not been looked up yet. After the first fetch it holds the
     * isCode1005 result and is never reset.
     */
    internal var needShowUnLockSplash: Boolean? = null

    private var ticketDialogLow: NewUserAdLoader? = null
    /**
     * These hold the slot id of the last ticket and red envelope preload, so a refresh for the
     * same slot returns early.
     */
    private var lastTicketKey: String = ""
    private var lastRedEnvelopeKey: String = ""

    /**
     * The four tier loaders are built in the same way, each with a slot id produced by
     * StringDecoder. They are fixed for the presenter's lifetime, and setView does not rebuild
     * them.
     */
    init {
        val request = AdRequest2()
        request.setActivity(view?.getActivity())
        request.setSlotId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.ticketDialogLow = NewUserAdLoader(request)

        val request1 = AdRequest2()
        request1.setActivity(view?.getActivity())
        request1.setSlotId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.ticketDialogHigh = NewUserAdLoader(request1)

        val request2 = AdRequest2()
        request2.setActivity(view?.getActivity())
        request2.setSlotId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.redEnvelopeDialogLow = NewUserAdLoader(request2)

        val request3 = AdRequest2()
        request3.setActivity(view?.getActivity())
        request3.setSlotId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        this.redEnvelopeDialogHigh = NewUserAdLoader(request3)


        val loadRequest = ACompareLoadCenter.AdLoadRequest()
        loadRequest.activity = view?.getActivity()


        // A LinkedHashMap keeps insertion order, so the primary label entry, with price 1.0 and
        // rank 1, always comes first. A second entry with price 1.0 and the default rank is
        // appended only in the case below.
        val map = LinkedHashMap<String, ACompareLoadCenter.AdLoadRequest.BidInfo>()
        val s = GroupLabelProvider.resolveLabel()
        val map2 = ACompareLoadCenter.AdLoadRequest.BidInfo()
        map2.price = 1.0
        map2.rank = 1
        map[s] = map2
        val i = DataCenter.sharedInstance.cachedWithdrawLevel
        // For example, if cachedWithdrawLevel passes any of isCode9 to isCode12, the map holds one
        // entry. Otherwise it holds two.
        if (!UserUtil.isCode9(i) && !UserUtil.isCode10(i) && !UserUtil.isCode11(i) && !UserUtil.isCode12(i)) {
            val s2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val map3 = ACompareLoadCenter.AdLoadRequest.BidInfo()
            map3.price = 1.0
            map[s2] = map3
        }

        loadRequest.map = map

        this.loadCenter = loadRequest
        // The listener is attached after loadCenter is assigned because its callbacks read
        // loadCenter and its map.
        loadCenter.listener = object : AdEventListenerAdapter() {
            override fun onCancel() {
                super.onCancel()
                val sdk = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val ad = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Each onCancel resubmits the same request object, so repeated onCancel callbacks
                // cause repeated loads.
                ACompareLoadCenter.getInstance().load(loadCenter)
            }

            override fun onMessage(s: String?) {
                super.onMessage(s)
                val sdk = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val ad = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
            }

            override fun onStop() {
                super.onStop()
                val sdk = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val ad = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadCenter.map?.toString()
                // The view is read when the callback runs, not at construction. After destroy has
                // cleared it, onStop preloads nothing.
                val service = this@DramaPlayPresenter.view
                if (service != null) {
                    val activity = service.getActivity()
                    if (activity != null) {
                        preLoadUnLockSuccessAd(activity)
                    }
                }
            }

            override fun onEvent(i: AdError2?) {
                super.onEvent(i)
                val sdk = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val ad = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + i?.code
            }
        }

    }

    /**
     * The red envelope tier switches at a counter of 1. For example, a counter of 0 gives the low
     * loader and a counter of 1 or more gives the high one.
     */
    private fun currentRedEnvelopeDialog(): NewUserAdLoader? {
        val i = AppStateCache.getCounter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (i >= 1L) this.redEnvelopeDialogHigh else this.redEnvelopeDialogLow
    }

    /**
     * 检查提现
     */
    internal fun checkWhetherReachWithdrawThreshold(value: Double) {
        // The threshold result is handled inside the closure object, and nothing is returned here.
        WithdrawUtil.isReachWithdrawThreshold(value, DramaPlayPresenterCheckWhetherReachWithdrawThresholdClosure)
    }


    /**
     * The ticket tier switches at a counter of 3. For example, a counter of 2 gives
     * ticketDialogLow and a counter of 3 gives ticketDialogHigh.
     */
    private fun currentDialog(): NewUserAdLoader? {
        val i = AppStateCache.getCounter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (i >= 3L) this.ticketDialogHigh else this.ticketDialogLow
    }

    /**
     * When the debug switch is on, this returns before touching caches. Otherwise a valid type-5
     * cache for the secondary label lets the view show the ad, and an empty cache starts
     * preloadAOnPause instead, so nothing is shown on this call.
     */
    internal fun showKpaDialogDefault(activity: Activity) {
        if (DramaDebug.isDebugSwitchOn()) {
            return
        }
        val service = ComponentManager.instance.getSyhService()
        val type = 5
        val aCache = service.getValidCaches(GroupLabelProvider.resolveSecondaryLabel(), type)
        if (!aCache.isEmpty()) {
            view?.showAOnPause(GroupLabelProvider.resolveSecondaryLabel())
        } else {
            val sdk = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val ad = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }

    }

    /**
     * unlockDialog is created lazily only once. Later calls reuse the first activity and
     * container, but every call replaces the listener and restarts the timeout with the given
     * delay.
     */
    internal fun showKpaDialog(activity: Activity, listener: CPOnSPage.DramaListener, delay: Long) {
        if (this.unlockDialog == null) {
            val request = AdRequest2()
            request.setActivity(activity)
            request.setSlotId(GroupLabelProvider.resolveLabel())
            // The width is the full screen when the user group test is enabled and 77% of it
            // otherwise. For example, a 1080-pixel width gives 831, because 831.6 is truncated by
            // toInt.
            val i: Int = if (UserGroupTestManager.getInstance().isEnabled) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }
            // The FrameLayout is not attached or laid out here. Only its bounds are set, and the
            // height is always 77% of the screen, so a 2400-pixel screen gives 1848.
            val container = FrameLayout(activity)
            container.left = 0
            container.right = i
            container.top = 0
            container.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            request.setContainer(container)
            unlockDialog = NewUserAdLoader(request)
        }
        // A new UnlockAdListener is built on every call, so only the latest caller's DramaListener
        // is notified.
        unlockDialog?.setListener(UnlockAdListener(activity, listener, this))
        unlockDialog?.startTimeout(delay)

    }

    /**
     * Returns true when the level passes any of the isCode5 to isCode12 checks, and false for any
     * other level.
     */
    internal fun isUnlockedUser(i: Int): Boolean {
        val currentLevel = i
        val service = UserUtil
        return service.isCode5(currentLevel) || service.isCode6(currentLevel) || service.isCode7(currentLevel) || service.isCode8(
            currentLevel
        ) || service.isCode9(currentLevel) || service.isCode11(currentLevel) || service.isCode12(currentLevel) || service.isCode10(
            currentLevel
        )
    }

    /**
     * The decision goes through the cached flag, so only the first call waits for a config fetch.
     */
    internal fun preLoadUnLockSuccessAd(activity: Activity) {
        isNeedShowUnLockSuccessSplashScreenAd(DramaPlayPresenterPreLoadUnLockSuccessAdClosure(activity))
    }

    // The result is cached after the first lookup of the user level
    private fun isNeedShowUnLockSuccessSplashScreenAd(callback: (Boolean) -> Unit) {
        // If two calls arrive before the first fetch answers, both see null and each starts its
        // own fetchConfig. The last answer to arrive sets the stored flag.
        val needShow = needShowUnLockSplash
        if (needShow == null) {
            DataCenter.sharedInstance.fetchConfig { level: Int ->
                needShowUnLockSplash = UserUtil.isCode1005(level)
                callback.invoke(needShowUnLockSplash!!)
            }
        } else {
            callback.invoke(needShow)
        }
    }



    // check方法
    internal fun checkWhetherReachAllWithdrawThreshold(value: Double) {
        // Same shape as checkWhetherReachWithdrawThreshold, but it uses the all-money threshold
        // check and its own closure.
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(value, DramaPlayPresenterCheckWhetherReachAllWithdrawThresholdClosure)
    }


    fun addMovieTicketByOver(
        drama: DramaItem2, id: Long, i: Int, currentKey: String, currentWithStatus: String, j: Int
    ) {
        // The fourth argument is always 3 here. The first closure gets the drama, this presenter
        // and i, while the second takes no arguments.
        DataCenter.sharedInstance.loadDramaAd(drama, id, i, 3, currentKey,
            currentWithStatus, j, DramaPlayPresenterAddMovieTicketByOverClosure(drama, this, i),
            DramaPlayPresenterAddMovieTicketByOverClosure2)
    }


    /**
     * Only the lottery-level-withdraw and big-cashback-try-out modes fetch config, each with its
     * own closure. Every other mode does nothing.
     */
    fun preloadUnLockShowKPA(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            when (mode) {
                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> DataCenter.sharedInstance.fetchConfig(DramaPlayPresenterPreloadUnLockShowKPAClosure1x1(this, activity))
                OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT -> DataCenter.sharedInstance.fetchConfig(DramaPlayPresenterPreloadUnLockShowKPAClosure1x2(activity))
                else -> {}// 不处理
            }
        }
    }


    /**
     * Replacing the view does not update the activity that the init-built loaders already hold.
     */
    fun setView(service: MovieTicketView?) {
        view = service
    }

    fun getView(): MovieTicketView? {
        return view
    }

    /**
     * The chosen tier loader gets a fresh ArgCallbackAdapter before load, so the latest caller's
     * callback replaces any earlier one. If the loader is null, nothing happens.
     */
    fun withTicketDialog(b: (NewUserAdLoader?) -> Unit) {
        val service = currentDialog()
        if (service != null) {
            service.setListener(ArgCallbackAdapter(b, this, service))
            service.load()
        }
    }

    /**
     * The lottery and cashback modes skip the fetch. Every other mode requests the earn-progress
     * red envelope.
     */
    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            if (mode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || mode == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
                return@getOperateMode
            }
            DataCenter.sharedInstance.fetchEarnProgressRedEnvelope(
                DramaPlayPresenterQueryEarnProgressRedEnvelopeClosure1x1(this)
            )
        }
    }

    /**
     * A new loader is built and loaded once per distinct slot id. When the slot matches
     * lastTicketKey, the early return also skips the unlock-success preload at the end.
     */
    fun refreshTicketAd() {
        val s = currentDialog()
        if (s != null) {
            val slotId = s.adInfo?.adPosition
            if (slotId != null) {
                if (lastTicketKey == slotId) {
                    return
                } else {
                    val request = AdRequest2()
                    request.setActivity(view?.getActivity())
                    request.setSlotId(slotId)
                    // The new loader is not stored. It is only created and told to load, and the
                    // key is recorded afterwards.
                    val l2 = NewUserAdLoader(request)
                    l2.load()
                    lastTicketKey = slotId
                }
            }
        }
        view?.let {
            val activity = it.getActivity()
            if (activity != null) {
                preLoadUnLockSuccessAd(activity)
            }
        }
    }



    /**
     * The timeout is given in seconds and converted to milliseconds. For example, 2.5 becomes
     * 2500. Zero or a negative value falls back to 5000, and a null config shows nothing.
     */
    fun showUnLockShowKPA6(activity: Activity, listener: CPOnSPage.DramaListener) {
        val service = DataCenter.sharedInstance
        service.getFastAdConfig { value2: UserData.FastAdConfig? ->
            if (value2 != null) {
                if (value2.interactionAdTimeoutSec > 0.0) {
                    val sdk = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val ad = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value2.interactionAdTimeoutSec + ""
                    showKpaDialog(activity, listener, (value2.interactionAdTimeoutSec * 1000).toLong())
                } else {
                    showKpaDialog(activity, listener, 5000L)
                }
            }
        }
    }

    /**
     * Calls back synchronously with two values. The first is the value of the first valid type-5
     * cache for the primary label, or 0.0 after starting preloadUnLockShowKPA. The second is the
     * first type-6 cache value for the current ticket slot, or 0.0 after refreshTicketAd. With no
     * caches at all, the result is (0.0, 0.0) and both refills have started.
     */
    fun pickTicketDialog(activity: Activity, callback: (Double, Double) -> Unit) {
        if (DramaDebug.isDebugSwitchOn()) {
            callback.invoke(0.0, 0.0)
            return
        }
        val l: Double
        val service = ComponentManager.instance.getSyhService()
        val type = 5
        val aCache = service.getValidCaches(GroupLabelProvider.resolveLabel(), type)
        if (!aCache.isEmpty()) {
            l = aCache[0].value
        } else {
            val sdk = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val ad = GroupLabelProvider.resolveLabel() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadUnLockShowKPA(activity)
            l = 0.0
        }

        var d2 = 0.0
        val s2 = currentDialog()
        if (s2 != null) {
            val adInfo = s2.adInfo
            if (adInfo != null) {
                val slotId = adInfo.adPosition
                if (slotId != null) {
                    val dType = 6
                    val cache = ComponentManager.instance.getSyhService().getValidCaches(slotId, dType)
                    if (!cache.isEmpty()) {
                        d2 = cache[0].value
                    } else {
                        val sdk = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val s = slotId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        refreshTicketAd()
                    }
                }
            }
        }

        callback.invoke(l, d2)
    }

    /**
     * The pause and resume lifecycle hooks do nothing.
     */
    override fun pause() {}

    override fun resume() {}

    /**
     * Only the view reference is dropped. The loaders, their listeners and loadCenter stay alive,
     * and later callbacks find a null view.
     */
    override fun destroy() {
        view = null
    }

    /**
     * All ticket work happens in the closure once the user info arrives.
     */
    fun addMovieTicket(drama: DramaItem2, i: Int, j: Int) {
        val ad1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ad = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val service = DataCenter.sharedInstance
        service.fetchUserInfo(
            DramaPlayPresenterAddMovieTicketClosure(drama, j, this, i)
        )
    }

    /**
     * The operate mode decides inside the closure what, if anything, is preloaded.
     */
    fun preloadAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode(DramaPlayPresenterPreloadAOnPauseClosure(activity, this))
    }

    /**
     * Same dedupe as refreshTicketAd, but there is no trailing preload, and the early return only
     * ends this method.
     */
    fun refreshRedEnvelopeAd() {
        val s = currentRedEnvelopeDialog()
        if (s != null) {
            val slotId = s.adInfo?.adPosition
            if (slotId != null) {
                if (lastRedEnvelopeKey == slotId) {
                    return
                }
                val request = AdRequest2()
                request.setActivity(view?.getActivity())
                request.setSlotId(slotId)
                NewUserAdLoader(request).load()
                lastRedEnvelopeKey = slotId
            }
        }
    }

    fun requestUserMovieTicket(episode: DramaItem2.DramaEpisode, info: DramaTicketInfo?) {
        OperateModeUtil.getInstance().getOperateMode(DramaPlayPresenterRequestUserMovieTicketClosure(episode, this, info))
    }

    /**
     * Each callback of the current red envelope loader is mapped onto a step. onCancel calls
     * onLoaded and then shows with a tip. onMessage gives onResult null, but only while a view
     * exists. onPause requests data with i1, i2 and 1. onStop refreshes the red envelope preload.
     */
    fun watchRedEnvelopeAd(i1: Int, i2: Int, onLoaded: () -> Unit, onResult: (String?) -> Unit) {
        val dialog = currentRedEnvelopeDialog()
        if (dialog != null) {
            dialog.setListener(object : AdEventListenerAdapter() {
                override fun onMessage(s: String?) {
                    super.onMessage(s)
                    if (this@DramaPlayPresenter.view != null) {
                        onResult.invoke(null)
                    }
                }

                override fun onCancel() {
                    super.onCancel()
                    onLoaded.invoke()
                    dialog.showWithTip(
                        this@DramaPlayPresenter.view?.getActivity(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onPause() {
                    super.onPause()
                    DataCenter.sharedInstance.requestData(
                        i1, i2, 1,
                        DramaPlayPresenterWatchRedEnvelopeAdOnAdClosedClosure1x1x1(this@DramaPlayPresenter, onResult)
                    )
                }

                override fun onStop() {
                    super.onStop()
                    this@DramaPlayPresenter.refreshRedEnvelopeAd()
                }
            })
            // The listener is attached before load so that every callback from this load reaches
            // it.
            dialog.load()
        }
    }

    /**
     * The candidate item is fetched only when the cached flag is true.
     */
    fun checkShowUnLockSuccessAd() {
        isNeedShowUnLockSuccessSplashScreenAd { needShow: Boolean ->
            if (needShow) {
                ACompareLoadCenter.getInstance().fetchCandidateItem(loadCenter)
            }
        }
    }


    fun addMovieTicket5(
        drama: DramaItem2,
        i: Int,
        episode: Int,
        key: String,
        status: Int,
        callback: (Boolean) -> Unit
    ) {
        val ad = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ad1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + ""
        val service = DataCenter.sharedInstance
        // episodeTotal is 0 when the drama has no episode list. The dramaId is stored as a string.
        val record = PlayRecord()
        record.dramaId = drama.getDramaId().toString()
        record.episode = episode
        record.episodeTotal = drama.episodes?.size ?: 0
        record.key = key
        record.status = status
        // Two closures receive the same arguments and are told apart only by their classes.
        service.callback(
            drama,
            record,
            DramaPlayPresenterAddMovieTicket5Closure2(drama, episode, callback, this, i),
            DramaPlayPresenterAddMovieTicket5Closure3(drama, episode, callback, this, i))
    }

    /**
     * A null value is passed through to the closure unchanged when the caller omits it.
     */
    fun receiveAward(drama: DramaItem2, i: Int, value: Double? = null) {
        DataCenter.sharedInstance.fetchUserInfo(
            DramaPlayPresenterReceiveAwardClosure(drama, value, this, i)
        )
    }

    /**
     * Builds the same PlayRecord as addMovieTicket5, but hands the result to the Closure3 and
     * Closure4 variants.
     */
    fun addMovieTicket(
        drama: DramaItem2, i: Int, episode: Int, key: String, status: Int, callback: (Boolean) -> Unit
    ) {
        val ad = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ad2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + ""
        val service = DataCenter.sharedInstance
        val record = PlayRecord()
        record.dramaId = drama.getDramaId().toString()
        record.episode = episode
        record.episodeTotal = drama.episodes?.size ?: 0
        record.key = key
        record.status = status
        service.callback(
            drama,
            record,
            DramaPlayPresenterAddMovieTicketClosure3(drama, episode, callback, this, i),
            DramaPlayPresenterAddMovieTicketClosure4(drama, episode, callback, this, i))
    }

    /**
     * Returns the slot id of whichever red envelope tier is current, or null when the loader or
     * its adInfo or position is missing.
     */
    fun getRedEnvelopeAdId(): String? {
        val presenter = currentRedEnvelopeDialog()
        if (presenter != null) {
            if (presenter.adInfo?.adPosition != null) {
                return presenter.adInfo?.adPosition
            }
        }
        return null
    }


    /**
     * Uses a fixed 5000 ms timeout instead of the config-driven value that showUnLockShowKPA6
     * reads.
     */
    fun showKpaDialogDefault(
        activity: Activity,
        listener: CPOnSPage.DramaListener
    ) {
        showKpaDialog(activity, listener, 5000L)
    }

    fun watchUnlockMovieSkitAd(
        drama: DramaItem2,
        i: Int,
        episode: DramaItem2.DramaEpisode,
        callback: (Boolean) -> Unit
    ) {
        // Uses the same tier choice as withTicketDialog. The closure receives the loader itself,
        // so it can act on the same instance after load.
        val dialog = currentDialog()
        if (dialog != null) {
            dialog.setListener(DramaPlayPresenterWatchUnlockMovieSkitAdClosure1x1(callback, this, i, episode, dialog, drama))
            dialog.load()
        }
    }

    fun showAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            when (mode) {
                // Each of the three listed modes fetches config with a distinct closure, and any
                // other mode is ignored.
                OperateModeUtil.MODE_DEFAULT -> DataCenter.sharedInstance.fetchConfig(DramaPlayPresenterShowAOnPauseClosure1x1(this, activity))
                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> DataCenter.sharedInstance.fetchConfig(DramaPlayPresenterShowAOnPauseClosure1x2(this, activity))
                OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT -> DataCenter.sharedInstance.fetchConfig(DramaPlayPresenterShowAOnPauseClosure1x3(this, activity))
                else -> {}
            }
        }
    }

    fun withRedEnvelopeDialog(b: (NewUserAdLoader?) -> Unit) {
        val dialog = currentRedEnvelopeDialog()
        if (dialog != null) {
            // Unlike withTicketDialog, this adapter is built without the presenter, only with the
            // callback and the loader.
            dialog.setListener(SimpleCallbackAdapter(b, dialog))
            dialog.load()
        }
    }


}
