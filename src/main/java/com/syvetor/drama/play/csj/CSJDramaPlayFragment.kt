/*
 * Hosts a drama player widget and keeps the title, episode and bottom-bar views in step with it.
 * lazyFetchData asks the presenter for the drama detail, and requestDramaDetailResult fills the
 * views and hands the item to the presenter. The widget arrives through
 * requestDramaDetailResultDpWidget, and the player's events arrive through the listener from
 * requestDramaDetailOnIGZDPDramaListener. The fragment keeps a running count of watched
 * milliseconds in cumulativeViewsMiss, saves it through AppStateCache when the app goes to the
 * background or the view is torn down, and seeks back to it on the first start. Locked episodes
 * hand an ad callback to the host, and dramaRewardArrived answers it; BalanceAnimEvent posts pause
 * and resume playback.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppStateCache
import unnamed.BalanceAnimEvent
import unnamed.DebugConfig
import unnamed.DimenUtil
import unnamed.DramaDetailCallback
import unnamed.DramaDetailHandler
import unnamed.DramaDetailListener
import unnamed.DramaItem2
import unnamed.LogUtils2
import unnamed.DramaTicketInfo
import unnamed.DramaTracker
import unnamed.EllipsisUtils
import unnamed.ScriptInfo
import unnamed.StringDecoder
import unnamed.ThreadUtils3

/**
 * The lazy view fields look their view up on first read and cache the result, so a first read
 * before the view exists caches null for the life of the instance.
 */
@SuppressLint("UseRequireInsteadOfGet")
@Route(path = "/Drama/CSJDramaPlayFragment")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaDetailCallback {
    private var dramaItem: DramaItem2? = null
    private var startPlayTimeByRecord = 0L
    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }

    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }

    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }

    internal val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    internal val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }

    /**
     * Both sizes are resolved when the fragment instance is built; dp62 becomes the top margin of
     * the arrow and top episode label in the big-cashback operate mode.
     */
    internal val dp16 = DimenUtil.dimenPixelSize(R.dimen.gz_dp_16)
    internal val dp62 = DimenUtil.dimenPixelSize(R.dimen.gz_dp_62)
    /**
     * Route arguments injected by ARouter; moduleName, moduleOrder and searchKeywords go with the
     * item into every DramaTracker call here.
     */
    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0

    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId: String = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""

    /**
     * When non-empty, the first onVideoResume that comes before any onVideoStart sends one extra
     * trackEvent3.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""

    /**
     * startPlayTime is stamped at each start and resume, and onVideoPause uses it to shorten
     * currentViewFinishEpisode.
     */
    private var startPlayTime = 0L
    private var endPlayTime = 0L
    /**
     * Milliseconds left before viewDramaFinishRunnable should run; it is cut by the play time at
     * each pause, used for a repost at resume, and cleared to null at each start.
     */
    internal var currentViewFinishEpisode: Long? = null
    /**
     * Only the first onVideoStart checks the saved record and may seek, because that branch clears
     * this flag.
     */
    private var needAutoJumpCumulativeViewsMiss = true
    /**
     * Watched milliseconds for the current episode. Each update adds the time since
     * startPlayTimeByRecord and then restamps it, so no span is counted twice.
     */
    internal var cumulativeViewsMiss = 0L
    /**
     * Set only when this fragment itself pauses or resumes the widget, so the listener tracks that
     * pause or resume once and then clears the flag.
     */
    private var passivePause = false
    private var passiveResume = false
    /**
     * Records a pause asked for before the widget exists; onVideoStart carries it out later.
     */
    private var needPauseVideo = false

    /**
     * Episodes in this list count as unlocked in checkEpisodeAccess, whatever the item says.
     */
    internal val hasUnLockList: MutableList<DramaItem2.DramaEpisode?> = mutableListOf()

    /**
     * resumeVideo clears every pending callback and message on this handler before it resumes.
     */
    private val videoStatusChangeHandler: Handler by lazy(CSJDramaPlayFragmentVideoStatusChangeHandlerClosure2)

    /**
     * Without a widget the pause is only remembered in needPauseVideo. With a widget, playback
     * stops through the widget fragment's onPause and a false visibility hint.
     */
    private fun pauseVideo() {
        if (gzDPWidget != null) {
            passivePause = true
            needPauseVideo = false
            gzDPWidget?.getFragment()?.onPause()
            gzDPWidget?.getFragment()?.userVisibleHint = false
        } else {
            needPauseVideo = true
        }
    }

    /**
     * Always clears needPauseVideo, so a resume that comes before the widget cancels a pause that
     * was deferred.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (gzDPWidget != null) {
            passiveResume = true
            gzDPWidget?.getFragment()?.onResume()
            gzDPWidget?.getFragment()?.userVisibleHint = true
        }
        needPauseVideo = false
    }

    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * Moves the widget to the rewarded episode. The pending ad callback is told once and then
     * dropped, so a second reward for the same lock notifies no one, while playback is resumed
     * every time.
     */
    fun dramaRewardArrived(episode: DramaItem2.DramaEpisode, ticketInfo: DramaTicketInfo?) {
        if (isDetached) {
            return
        }
        gzDPWidget?.setCurrentDramaIndex(episode.episodeIndex)
        if (showAdIfNeededCallback != null) {
            // The ticket's own item is tracked when ticket info is present; otherwise the current
            // item is tracked with no ticket.
            if (ticketInfo != null) {
                DramaTracker.trackMovieTicketBalance(
                    ticketInfo.dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    ticketInfo
                )
            } else {
                DramaTracker.trackMovieTicketBalance(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null
                )
            }
            showAdIfNeededCallback?.onDramaRewardArrived()
            showAdIfNeededCallback = null
        }

        if (gzDPWidget != null) {
            gzDPWidget?.getFragment()?.onResume()
            gzDPWidget?.getFragment()?.userVisibleHint = true
        }
    }

    /**
     * Jumps the widget back to cachedIndex, which onVideoStart sets to the last started episode,
     * and resumes. This does nothing until both the detail and its script info are present.
     */
    fun setLastLockDramaIndex() {
        val item = this.dramaItem
        val currentIndex = item?.cachedIndex
        val scriptInfo = item?.gzdpDrama
        if (scriptInfo != null && currentIndex != null) {
            gzDPWidget?.setCurrentDramaIndex(currentIndex)
            resumeVideo()
        }
    }

    /**
     * Null until requestDramaDetailResultDpWidget runs; every widget call here is null-safe for
     * that reason.
     */
    internal var gzDPWidget: DramaDetailHandler? = null
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null
    /**
     * Set by any onVideoStart or by the first resume with a continue entrance, so that extra
     * continue-entrance track is sent once at most.
     */
    private var callContinueEntrance = false
    /**
     * Held from onEpisodeLocked until dramaRewardArrived uses and clears it.
     */
    private var showAdIfNeededCallback: DramaDetailListener.AdCallback? = null

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem2?) {
        LogUtils2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem == null}"
        )
        if (dramaItem == null) {
            if (DebugConfig.isDebugEnabled()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaItemChanged(dramaItem)

        this.dramaItem = dramaItem
        this.dramaItem?.continueEntrance = dramaItem.continueEntrance
        LogUtils2.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${selectEpisode == null}"
        )
        // Test groups matching code 1, 2 or 3 use the second select button, and all others use the
        // first. A click posts BalanceAnimEvent(0), which pauses playback through
        // videoStatusChange, and then opens the episode dialog.
        UserUtil.needShowNewUserRedPocket { need, testGroup ->
            val ivSelectEpisode = with(UserUtil) {
                if (isCode1(testGroup) || isCode2(testGroup) || isCode3(testGroup)) selectEpisode2 else selectEpisode
            }
            ivSelectEpisode?.setOnClickListener {
                DramaTracker.trackEvent56(dramaItem, moduleName, moduleOrder, searchKeywords)
                EventBus.getDefault().post(BalanceAnimEvent(0))
                activity?.let {
                    SelectEpisodeDialog.create(it, dramaItem,
                        CSJDramaPlayFragmentRequestDramaDetailResultClosure1x1x1x1x1(this@CSJDramaPlayFragment, dramaItem),
                        CSJDramaPlayFragmentRequestDramaDetailResultClosure1x1x1x1x2(this@CSJDramaPlayFragment, dramaItem),
                        CSJDramaPlayFragmentRequestDramaDetailResultClosure1x1x1x1x3(dramaItem, this@CSJDramaPlayFragment)
                    ).show()
                }
            }
        }

        // The title is shortened to 15 characters and reused for every title label below.
        val ellipsisTitle = EllipsisUtils.ellipsize(dramaItem.gzdpDrama.title, 15)

        dramaTitle?.text = ellipsisTitle
        // Status 0 picks one label pair for this line and the two episode-count lines below; any
        // other status picks the other pair.
        dramaStatus?.text = if (dramaItem.gzdpDrama.status == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "${dramaItem.gzdpDrama.currentEpisode}"
        topDramaEpisode?.text = "${dramaItem.gzdpDrama.currentEpisode}"
        dramaEpisodeDesc?.text = if (dramaItem.gzdpDrama.status == 0) "$ellipsisTitle${dramaItem.gzdpDrama.totalEpisodes}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" else "$ellipsisTitle${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.gzdpDrama.totalEpisodes}"

        dramaEpisodeTitle?.text = ellipsisTitle
        dramaEpisodeTotal?.text = if (dramaItem.gzdpDrama.status == 0) "${dramaItem.gzdpDrama.totalEpisodes}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}" else "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.gzdpDrama.totalEpisodes}"

        // The shown award is truncated toward zero: 80 episodes at an award of 0.55 gives 44.0,
        // shown as 44.
        DataCenter.instance.getEpisodeBalanceAward { awardMoney ->
            dramaEpisodeMoreMoney?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(dramaItem.gzdpDrama.totalEpisodes * awardMoney).toInt()}"
        }

        context?.let { presenter.createDramaDetail(it, dramaItem) }

        // The fragment's sessionId is written first and then replaced: the VIP session when
        // vipInfo exists, which also clears the DataCenter callback, and otherwise the item's own
        // session.
        this.dramaItem?.sessionId = this.sessionId

        if (DataCenter.instance.vipInfo != null) {
            this.dramaItem?.sessionId = DataCenter.instance.vipInfo?.sessionId
            DataCenter.instance.callback = null
        } else {
            this.dramaItem?.sessionId = dramaItem.sessionId
        }

        DataCenter.instance.setCurrentDrama(this.dramaItem)
        DramaNotificationManagement.getInstance().observeSoundSetting()
    }

    var sessionId = ""

    /**
     * The listener captures the item, and every callback on it updates the same fragment-wide
     * timing fields and flags.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem2): DramaDetailListener {
        return object : DramaDetailListener() {
            override fun onVideoPause(extendParams: Map<String, Any>?) {
                super.onVideoPause(extendParams)
                // The pending finish runnable is cancelled, and the time left is cut by the time
                // played. For example, 10000 ms left after 4000 ms of play leaves 6000 ms for
                // onVideoPause's matching resume.
                viewDramaFinishRunnable?.let { ThreadUtils3.removeCallbacks(it) }
                currentViewFinishEpisode?.let {
                    currentViewFinishEpisode =
                        it - (SystemClock.elapsedRealtime() - startPlayTime)
                }
                if (passivePause) {
                    DramaTracker.trackEvent53(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passivePause = false
                }
                // Sent on every pause, whoever caused it.
                dramaPlayCallBack?.onLockReset(item.gzdpDrama.currentEpisode)
            }

            override fun onEpisodeLocked(
                scriptInfo: ScriptInfo?,
                adCallback: DramaDetailListener.AdCallback?,
                extendParams: Map<String, Any>?
            ) {
                // The episode index is read from the extra params. If the cast fails or the
                // episode is not found, nothing is stored and no ad is requested.
                if (extendParams != null) {
                    try {
                        val episode =
                            item.getEpisode(extendParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int)
                        if (episode != null) {
                            showAdIfNeededCallback = adCallback
                            dramaPlayCallBack?.onEpisodeAdRequest(episode)
                        }
                    } catch (e: Exception) {

                    }
                }
            }

            override fun onVideoStart(extendParams: Map<String, Any>?) {
                super.onVideoStart(extendParams)
                if (extendParams != null) {
                    try {
                        // The current episode comes from the extra params, and a failed cast keeps
                        // the previous value.
                        item.gzdpDrama.currentEpisode =
                            extendParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    } catch (e: Exception) {

                    }
                }
                dramaPlayCallBack?.onEpisodeShown(item.gzdpDrama.currentEpisode)
                callContinueEntrance = true
                // Each start restarts the watched-time count from zero.
                cumulativeViewsMiss = 0
                startPlayTimeByRecord = SystemClock.elapsedRealtime()

                // On the first start only, a saved record above zero, with no region match, seeks
                // three seconds earlier. For example, a record of 45000 seeks to 42000 and the
                // count resumes from 42000.
                if (needAutoJumpCumulativeViewsMiss) {
                    val adRecord = AppStateCache.getAdRecord(item)
                    if (adRecord > 0 && !UserGroupTestManager.getInstance().checkRegionMatch()) {
                        gzDPWidget?.let {
                            // Jump back to the recorded position, three seconds earlier
                            val newCumulativeViewsMiss = adRecord - 3000
                            it.seekTo(it.getCurrentDramaIndex() - 1, newCumulativeViewsMiss)
                            cumulativeViewsMiss = newCumulativeViewsMiss
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }

                // Any finish timer from the previous episode is dropped, and the delay is set
                // again from the ratio callback below.
                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let { ThreadUtils3.removeCallbacks(it) }
                startPlayTime = SystemClock.elapsedRealtime()
                val currentEpisode = item.gzdpDrama.currentEpisode
                // cachedIndex is what setLastLockDramaIndex and onDramaComplete read later.
                item.cachedIndex = currentEpisode
                item.continueEntrance = continueEntrance
                item.gzdpDrama?.let {
                    DataCenter.instance.loadDramaAd(
                        item,
                        it.dramaId,
                        currentEpisode,
                        1,
                        it.title,
                        it.type,
                        1,
                        CSJDramaPlayFragmentRequestDramaDetailOnIGZDPDramaListenerOnDPVideoPlayClosure1x3x1(
                            this@CSJDramaPlayFragment,
                            item,
                            currentEpisode
                        ),
                        CSJDramaPlayFragmentRequestDramaDetailOnIGZDPDramaListenerOnDPVideoPlayClosure1x3x2(
                            this@CSJDramaPlayFragment,
                            currentEpisode
                        )
                    )
                }
                extendParams?.let {
                    try {
                        // The ratio lookup runs only when the extra params exist and the cast
                        // succeeds.
                        DataCenter.instance.getViewFinishEpisodeRatio(
                            CSJDramaPlayFragmentRequestDramaDetailOnIGZDPDramaListenerOnDPVideoPlayClosure1x4x1(
                                this@CSJDramaPlayFragment,
                                it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int,
                                item,
                                currentEpisode
                            )
                        )
                    } catch (e: Exception) {

                    }
                }
                // Carries out a pause that was asked for before the widget existed; pauseVideo now
                // finds the widget.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            override fun onVideoResume(extendParams: Map<String, Any>?) {
                super.onVideoResume(extendParams)
                // Adds the time since the last stamp to the count and then restamps both clocks.
                cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                // A negative time left runs the finish runnable at once. Otherwise it is posted
                // after the time left, so 6000 ms left posts it 6 seconds later.
                if (viewDramaFinishRunnable != null) {
                    currentViewFinishEpisode?.let {
                        if (it < 0) {
                            viewDramaFinishRunnable?.run()
                        } else {
                            ThreadUtils3.postDelayed(viewDramaFinishRunnable, it)
                        }
                    }
                }
                if (passiveResume) {
                    DramaTracker.trackEvent3(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passiveResume = false
                }
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTracker.trackEvent3(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    callContinueEntrance = true
                }
                // A resume clears any pending passive pause, so an older pause request is not
                // tracked afterwards.
                passivePause = false
                dramaPlayCallBack?.onVideoPlayed(item.gzdpDrama.currentEpisode)
            }

            override fun onDramaComplete(extendParams: Map<String, Any>?) {
                super.onDramaComplete(extendParams)
                val index = item.cachedIndex
                // The drama ends only when the last started episode equals the total; 60 of 60
                // triggers it, and 59 of 60 does not.
                if (index != null && index == item.gzdpDrama.totalEpisodes) {
                    dramaPlayCallBack?.onDramaOver(item)
                }
            }

            override fun onProgressRestored(episodeId: Int, progress: Long) {
                super.onProgressRestored(episodeId, progress)
                // The restored progress becomes the watched count, and it is stamped now so
                // further play adds to it.
                cumulativeViewsMiss = progress
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }

            /**
             * Returns true for a locked episode. A match in hasUnLockList returns false before the
             * item's own lock is asked.
             */
            override fun checkEpisodeAccess(
                scriptInfo: ScriptInfo?,
                episodeIndex: Int,
                extendParams: Map<String, Any>?
            ): Boolean {
                for (dramaEpisode in hasUnLockList) {
                    if (dramaEpisode?.episodeIndex == episodeIndex) {
                        return false
                    }
                }
                return item.isEpisodeLocked(episodeIndex)
            }

            override fun onEpisodeChanged(
                episodeIndex: Int,
                extendParams: Map<String, Any>?
            ) {
                super.onEpisodeChanged(episodeIndex, extendParams)
                // The finish timer belongs to the old episode and is cancelled before the switch
                // is tracked.
                viewDramaFinishRunnable?.let { ThreadUtils3.removeCallbacks(it) }
                item.cachedIndex?.let {
                    DramaTracker.trackWithField(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                }
                if (extendParams != null) {
                    try {
                        item.gzdpDrama.currentEpisode =
                            extendParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        item.cachedIndex?.let {
                            DramaNotificationManagement.getInstance().observeVibrateSetting()
                        }
                    } catch (e: Exception) {

                    }
                    // The labels show the raw map value and are set even when the cast above
                    // failed.
                    dramaEpisode?.text = "${extendParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                    topDramaEpisode?.text = "${extendParams[StringDecoder.decode(byteArrayOf(), byteArrayOf())]}"
                }
            }
        }
    }

    /**
     * Stores the widget and puts its fragment into fl_container. commitAllowingStateLoss lets this
     * run after state is saved without throwing. The container's back action goes to the host
     * callback.
     */
    override fun requestDramaDetailResultDpWidget(dramaDetailHandler: DramaDetailHandler) {
        this.gzDPWidget = dramaDetailHandler
        val fragment =
            dramaDetailHandler?.getFragment()
        if (fragment != null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fl_container, fragment, "").commitAllowingStateLoss()
        }
        view?.findViewById<CsjPlayView>(R.id.fl_container)?.callback = Runnable {
            dramaPlayCallBack?.onBackPressedAction()
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    override fun newBasePresenter() = CSJDramaPlayPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UserUtil.needShowNewUserRedPocket { need, testGroup ->
            val target = with(UserUtil) {
                if (isCode1(testGroup) || isCode2(testGroup) || isCode3(testGroup)) flBottom2 else flBottom
            }
            target?.apply {
                visibility = View.VISIBLE
                // Posted so height is measured first; with a visible navigation bar the bar loses
                // 16 dp, so a 100 px bar becomes 100 minus that size.
                post {
                    // Shrink the bottom bar when the navigation bar is shown
                    if (activity?.let { BarUtils.isNavBarVisible(it.window) } == true) {
                        layoutParams.height = height - DimenUtil.dimenPixelSize(R.dimen.gz_dp_16)
                        requestLayout()
                    }
                }
            }
        }
        // The EventBus and app-status registrations here are undone in onDestroyView.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)

        // The big-cashback mode moves the arrow and top label down by dp62 after layout; any other
        // mode asks DataCenter about the lottery version instead.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
                val operateDp62 = dp62
                ivArrow?.post {
                    val layoutParams = ivArrow?.layoutParams
                    (layoutParams as FrameLayout.LayoutParams).topMargin =
                        operateDp62
                    ivArrow?.requestLayout()
                }

                topDramaEpisode?.post {
                    val layoutParams = topDramaEpisode?.layoutParams
                    (layoutParams as FrameLayout.LayoutParams).topMargin =
                        operateDp62
                    topDramaEpisode?.requestLayout()
                }
            } else {
                DataCenter.instance.isLotteryAndLevelWithdrawVersion(CSJDramaPlayFragmentOnViewCreatedClosure2x3(this))
            }
        }

        ivArrow?.setOnClickListener {
            closeOnClick()
        }

        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * The widget is destroyed, the final span is added to the count, and the total is saved so the
     * next first start can seek to it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
        AppStateCache.putAdRecord(dramaItem, cumulativeViewsMiss)
        viewDramaFinishRunnable?.let { ThreadUtils3.removeCallbacks(it) }
    }

    /**
     * Null until set; pause, start, episode change and view teardown each remove its pending post.
     */
    internal var viewDramaFinishRunnable: Runnable? = null

    private val onAppStatusChangedListener =
        object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {

            }

            // Going to the background folds the elapsed span into the count, restamps it and saves
            // the record, so a process death keeps the latest position.
            override fun onBackground(activity: Activity?) {
                cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                AppStateCache.putAdRecord(dramaItem, cumulativeViewsMiss)
            }
        }

    /**
     * Starts the chain: the presenter's drama-detail request leads to requestDramaDetailResult.
     */
    override fun lazyFetchData() {
        LogUtils2.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        LogUtils2.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: BalanceAnimEvent) {
        ThreadUtils3.runOnUiThread {
            // State 0 pauses, and any other state resumes, which also cancels a pause that was
            // deferred.
            if (event.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }
}
