/*
 * Hosts a short-drama player page and reacts to what its presenter reports about movie tickets,
 * rewards and red packets. initDrama picks a CSJ fragment when dramaSourceType is 1 and a Kuaishou
 * fragment otherwise. It hands that fragment the shared callback and a fresh session id, commits
 * it into the play container, then starts the presenter's ad preloads and red-envelope queries.
 * Presenter results come back through the MovieTicketView overrides, which update the fragment,
 * the unlock and success dialogs, the balance view and the slide-in ticket banner. A loading
 * dialog is driven by two Handlers whose queued work is cleared on hide and in onDestroy. EventBus
 * and app-status listeners registered in initView are released in onDestroy, and onNewIntent
 * rebuilds the drama only when the drama id changed.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityStyleHelper
import unnamed.AdEventListenerAdapter
import unnamed.BalanceAnimEvent
import unnamed.BaseDialog
import unnamed.DebugConfig
import unnamed.DramaConfig
import unnamed.DramaItem2
import unnamed.DramaItem2.DramaEpisode
import unnamed.MovieTicketView
import unnamed.AwardInfo
import unnamed.DramaTicketInfo
import unnamed.DramaTracker
import unnamed.ThreadUtils3
import unnamed.ProgressRedpackBean
import unnamed.RadarRedPacketInfo
import unnamed.RequestUserMovieTicketEvent
import unnamed.SessionIdGenerator
import unnamed.ShowLoadingEvent
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import unnamed.WithdrawGuideEvent

@SuppressLint("ResourceAsColor")
@Route(path = "/Drama/DramaPlayActivity")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), MovieTicketView {

    /**
     * Views and panels below are each created by their lazy closure on first access; flAni is the
     * overlay container that onDestroy empties with removeAllViews.
     */
    internal val flAni: FrameLayout by lazy(DramaPlayActivityFlAniClosure2(this))
    /**
     * Shows its guide when from is 1, is refreshed in every onResume, and gets the first chance to
     * consume a back press.
     */
    internal val dramaBalanceView: DramaBalanceView2 by lazy(DramaPlayActivityDramaBalanceViewClosure2(this))
    /**
     * Made visible by dramaRewardArrivedFail in CSJ mode when the channel matches; its click
     * listener re-runs the ticket check for the failed episode.
     */
    internal val ivDramaPlayLockEpisode: View by lazy(DramaPlayActivityIvDramaPlayLockEpisodeClosure2(this))
    /**
     * Ticket banner that canUserMovieTicket slides to translationY 0; it is added to animations so
     * onDestroy can cancel its running animation.
     */
    internal val flUseMovieTicket: ViewGroup by lazy(DramaPlayActivityFlUseMovieTicketClosure2(this))
    internal val flUseMovieTicketCommonUser: ViewGroup by lazy(DramaPlayActivityFlUseMovieTicketCommonUserClosure2(this))
    internal val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy(DramaPlayActivityFlUseMovieTicketLotteryAndLevelWithdrawUserClosure2(this))
    internal val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy(DramaPlayActivityTvFlUseMovieTicketLotteryAndLevelWithdrawUserClosure2(this))
    /**
     * Both banner texts are reset on every initDrama.
     */
    private val flUseMovieTicketCommonUser1: TextView by lazy(DramaPlayActivityFlUseMovieTicketCommonUser1Closure2(this))
    private val flUseMovieTicketCommonUser2: TextView by lazy(DramaPlayActivityFlUseMovieTicketCommonUser2Closure2(this))
    /**
     * Progress red-packet view: wired and started in applyProgressRedpackBean, its cirque
     * animation paused/resumed with the activity, and reset in onDestroy.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy(DramaPlayActivityDoubleItRedEnvelopeViewLargePayoutsModelClosure2(this))
    /**
     * Radar red-packet view: wired in applyRadarRedpackBean, paused/resumed with the activity,
     * released in onDestroy.
     */
    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy(DramaPlayActivityDoubleItRedEnvelopeViewLargeRebateModelClosure2(this))

    /**
     * Key constants serve both as Intent extra keys in start() and as fragment argument keys in
     * initDrama, so a key changed here changes both ends.
     */
    companion object {
        /** **************************************** ↓↓↓↓↓↓ 常量 ↓↓↓↓↓↓  */
        @JvmField
        val DRAMA_ID : String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_NAME : String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val FROM : String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_ORDER : String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS : String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE : String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAMA_SOURCE_TYPE : String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TAG : String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /** **************************************** 常量 ↑↑↑↑↑↑  */

        /**
         * *********************************** ↓↓↓↓↓↓ 对外方法集 ↓↓↓↓↓↓ ****************************************************
         */

        fun openDramaPlay(
            dramaId: String,
            continueEntrance: String,
            from: Int,
            moduleName: String,
            context: Context
        ) {
            // Builds an Intent to this activity carrying the drama id, continue entrance, from and
            // module name, plus a trailing integer extra 1, and hands it to startPage.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + continueEntrance +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + from +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName
            // the page's route is a hidden (empty) path: started by its class, with the extras the route carried
            startPage(context, Intent(context, DramaPlayActivity::class.java)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), continueEntrance)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), from)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1))
        }

        // Same launch as openDramaPlay, with dramaSourceType added as an extra; in initDrama a
        // source type of 1 selects the CSJ fragment and any other value takes the config-based
        // Kuaishou path.
        fun openDramaPlayWithType(
            dramaId: String,
            continueEntrance: String,
            from: Int,
            moduleName: String,
            dramaSourceType: Int,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + continueEntrance +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + from +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName
            startPage(context, Intent(context, DramaPlayActivity::class.java)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), continueEntrance)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), from)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaSourceType)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1))
        }

        /**
         * 配置型短剧：先保存配置，再打开播放页
         * @param context
         * @param config 短剧所需的配置
         */
        fun openDramaPlayWithConfig(
            context: Context,
            config: DramaConfig
        ) {
            // The config must be stored before the page starts, because initDrama's non-CSJ branch
            // reads it back from DataCenter and closes the page with a toast when it is null; the
            // Intent itself carries only an integer 2.
            DataCenter.getInstance().setDramaConfig(config)
            startPage(context, Intent(context, DramaPlayActivity::class.java)
                .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2))
        }

        /** Opens the page for a drama from a list (home, search, new-user tip): the list's name, the drama's place in it. */
        fun start(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, context: Context) {
            // Uses the companion key constants for module name, order, search keywords and drama
            // id; no from or source-type extra is added here.
            startPage(context, Intent(context, DramaPlayActivity::class.java)
                .putExtra(MODULE_NAME, moduleName)
                .putExtra(MODULE_ORDER, moduleOrder)
                .putExtra(SEARCH_KEYWORDS, searchKeywords)
                .putExtra(DRAMA_ID, dramaId))
        }

        /** Opens the page for a Kuaishou drama given by its config. */
        fun start(context: Context, config: DramaConfig) {
            // Shares the config path: the config is saved in DataCenter first, then the page is
            // opened.
            openDramaPlayWithConfig(context, config)
        }

        // Starting an activity from a non-Activity context (application, service) requires
        // FLAG_ACTIVITY_NEW_TASK; an Activity context starts the page in its own task without the
        // flag.
        private fun startPage(context: Context, intent: Intent) {
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        /**
         * *********************************** ↓↓↓↓↓↓ 对外方法集 ↑↑↑↑↑↑ ****************************************************
         */
    }

    /**
     * A value of 1 makes initDrama show the balance guide, and in onNewIntent it also replays the
     * balance animation and retries the saved withdraw-guide ticket request.
     */
    @Autowired(name = "FROM")
    @JvmField
    var from = 0

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    /**
     * Compared in onNewIntent with currentDramaId to decide between a full rebuild and a rebind.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName = ""

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords = ""

    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance = ""

    /**
     * 1 selects the CSJ fragment; any other value selects the Kuaishou fragment, which needs a
     * DramaConfig in DataCenter.
     */
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    @JvmField
    var dramaSourceType = 1

    /** **************************************** ↓↓↓↓↓↓ 变量 ↓↓↓↓↓↓ *********************************************************  */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    /**
     * Non-null marks Kuaishou mode: dramaRewardArrivedFail forwards to it, and
     * unlockDramaDialogShow picks dialog mode 2.
     */
    internal var ksDramaPlayFragment: KSDramaPlayFragment? = null
    /**
     * Passed into tracking data and the unlock dialog; addMovieTicketByOverSuccess sets its
     * viewOrder to 1.
     */
    internal var dramaItem: DramaItem2? = null

    /** **************************************** 变量 ↑↑↑↑↑↑  */
    internal var flUseMovieTicketHideRunnable: Runnable? = null

    /**
     * One-shot flag: when set, the next canUserMovieTicket opens the withdraw page, and that call
     * clears it either way.
     */
    internal var whenCanUserMovieTicketGotoWithdrawPage = false
    /**
     * Reset to -1 on every initDrama so a new drama starts without the previous video status.
     */
    internal var onVideoStatus = -1
    /**
     * One callback instance given to whichever play fragment exists, in initDramaPlayFragment.
     */
    private var dramaPlayCallBack = DramaPlayActivityDramaPlayCallBackClosure(this)
    /**
     * Views whose animate() is cancelled in onDestroy; being a set, repeated canUserMovieTicket
     * calls keep flUseMovieTicket in it once.
     */
    private val animations = LinkedHashSet<View>()
    private val animationsHashMap = HashMap<View, AnimatorSet>()
    /**
     * Carries both the delayed dialog show and the repeating dot ticks, so
     * removeCallbacksAndMessages(null) on it stops both at once.
     */
    private val loadingV2DialogHandler: Handler by lazy(DramaPlayActivityLoadingV2DialogHandlerClosure2)
    /**
     * Carries only the 1000 ms auto-hide posted by showLoadingAutoHide.
     */
    internal val loadingV2DialogNoADHandler: Handler by lazy(DramaPlayActivityLoadingV2DialogNoADHandlerClosure2)
    private val loadingV2Dialog: LoadingV2Dialog by lazy(DramaPlayActivityLoadingV2DialogClosure2(this))
    /**
     * Current text of the dot animation, rewritten on each tick of loadingV2DialogTitle.
     */
    private var loadingV2DialogTitleNew = ""
    internal val unlockDramaDialog: UnlockDramaDialog by lazy(DramaPlayActivityUnlockDramaDialogClosure2(this))

    internal val unlockDramaDialog2: UnlockDramaDialog2 by lazy(DramaPlayActivityUnlockDramaDialog2Closure2(this))

    internal val unlockDramaDialog3: UnlockDramaDialog3 by lazy(DramaPlayActivityUnlockDramaDialog3Closure2(this))
    internal val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy(DramaPlayActivitySuccessMovieTicketDramaDialog1Closure2(this))
    internal val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy(DramaPlayActivitySuccessMovieTicketDramaDialog2Closure2(this))
    internal val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 by lazy(DramaPlayActivitySuccessMovieTicketDramaDialog3Closure2(this))
    /**
     * Holder for whichever success dialog is current; not assigned in this class.
     */
    internal var successMovieTicketDramaDialog: BaseDialog? = null

    internal val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 by lazy(DramaPlayActivitySuccessMovieTicketDramaDialog5Closure2(this))
    internal val upLevelDramaDialog: UpLevelDramaDialog by lazy(DramaPlayActivityUpLevelDramaDialogClosure2(this))
    internal val upLevelDramaDialogRunnable: Runnable by lazy(DramaPlayActivityUpLevelDramaDialogRunnableClosure2(this))
    internal val dramaOverDramaDialog: DramaOverDramaDialog by lazy(DramaPlayActivityDramaOverDramaDialogClosure2(this))
    /**
     * Drama id captured by the last initDrama; onNewIntent compares dramaId against it.
     */
    private var currentDramaId = ""
    /**
     * A new id is generated on each initDrama and pushed to the fragment by initDramaPlayFragment,
     * so a rebuilt drama gets a new session.
     */
    private var sessionId = ""
    /**
     * Set each time unlockDramaDialogShow tracks a show, keeping the last tracking data for later
     * use.
     */
    internal var lastUnlockDramaDialogShowTrack50Data: DramaTracker.Track50Data? = null
    internal var lastUnlockDramaDialog2ShowTrack50Data: DramaTracker.Track50Data? = null
    /**
     * Ticket info for the last locked episode; requestUserMovieTicket replays its episode and
     * itself, and does nothing while it is null.
     */
    internal var lastLockMovieTicketBalanceBean : DramaTicketInfo? = null
    /**
     * This episode and the ticket info below are retried together by retryWithdrawGuideTest3, only
     * when both are non-null.
     */
    internal var isWithdrawGuideTest3CurrentEpisode : DramaEpisode? = null
    internal var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: DramaTicketInfo? = null

    /**
     * Set by withdrawGuideEvent and consumed once in the next onResume; initDrama clears it so a
     * pending guide does not carry over to a new drama.
     */
    private var needDealWithdrawGuideEvent = false

    /**
     * No title bar is built for this full-screen player.
     */
    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }


    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }


    /**
     * Keeps the bar untranslated; combined with the hidden status bar in initBeforeContentView.
     */
    override fun isNeedTranslateBar(): Boolean {
        return false
    }


    /**
     * Delegates to statusBarMColor so both colour hooks return the same black.
     */
    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    override fun statusBarMColor(): Int {
        return R.color.color_000000
    }

    /**
     * Runs before the layout is set: applies the activity style, hides the status bar, paints the
     * navigation bar black and keeps the screen on while the window is visible.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        ActivityStyleHelper.setup(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @SuppressLint("")
    override fun initView() {
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()
    }

    /**
     * Trace: dramaSourceType 1 builds a CSJ fragment with id, module name, order, keywords and
     * entrance as arguments; any other value first requires a DramaConfig, then builds a Kuaishou
     * fragment with only the entrance argument.
     */
    private fun initDrama() {
        currentDramaId = dramaId
        sessionId = SessionIdGenerator.generateId()
        if (dramaSourceType == 1) {
            // the fragment's route is a hidden (empty) path: made by its class, with the arguments the route carried
            csjDramaPlayFragment = CSJDramaPlayFragment().apply {
                arguments = Bundle().apply {
                    putString(DRAMA_ID, this@DramaPlayActivity.dramaId)
                    putString(MODULE_NAME, this@DramaPlayActivity.moduleName)
                    putInt(MODULE_ORDER, this@DramaPlayActivity.moduleOrder)
                    putString(SEARCH_KEYWORDS, this@DramaPlayActivity.searchKeywords)
                    putString(CONTINUE_ENTRANCE, this@DramaPlayActivity.continueEntrance)
                }
            }
            // Callback and session id are set before the transaction commits, so the fragment
            // already has them when it starts; commitAllowingStateLoss lets this run even after
            // state has been saved, as can happen from onNewIntent.
            initDramaPlayFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        } else {
            // 没有短剧配置时提示并退出
            if (DataCenter.getInstance().getDramaConfig() == null) {
                // With no config, a debug-only toast and a general toast are shown, then the back
                // press; the early return skips the fragment and all presenter calls below.
                if (DebugConfig.isEnabled()) {
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                onBackPressed()
                return
            }
            ksDramaPlayFragment = KSDramaPlayFragment().apply {
                arguments = Bundle().apply {
                    putString(CONTINUE_ENTRANCE, this@DramaPlayActivity.continueEntrance)
                }
            }
            initDramaPlayFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        }
        // Presenter work runs after either fragment is committed: ticket and red-envelope ads are
        // refreshed and earn-progress red packets queried.
        presenter.refreshTicketAd()
        presenter.refreshRedEnvelopeAd()
        presenter.queryEarnProgressRedEnvelope()
        if (from == 1) {
            dramaBalanceView.showGuide()
        }

        // Preloads the pause ad later shown by showAOnPause and the unlock ad, both bound to this
        // activity.
        presenter.preloadAOnPause(this@DramaPlayActivity)
        presenter.preloadUnLockShowKPA(this@DramaPlayActivity)
        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Per-drama state is reset last so a rebuild from onNewIntent does not keep flags from the
        // previous drama.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }

    /**
     * Binds to whichever fragment references are non-null; onNewIntent calls it for the same drama
     * to refresh the binding without rebuilding.
     */
    private fun initDramaPlayFragment(){
        csjDramaPlayFragment?.run {
            dramaPlayCallBack = this@DramaPlayActivity.dramaPlayCallBack
            sessionId = this@DramaPlayActivity.sessionId
        }
        ksDramaPlayFragment?.run {
            dramaPlayCallBack = this@DramaPlayActivity.dramaPlayCallBack
            sessionId = this@DramaPlayActivity.sessionId
        }
    }

    /**
     * Loading appears only after 300 ms; the presenter answers through canUserMovieTicket or
     * canNotUserMovieTicket, and both hide the loading again. The null second argument means no
     * known ticket info yet.
     */
    internal fun checkUseMovieTicket(episode: DramaEpisode) {
        showLoading("")

        presenter.requestUserMovieTicket(episode, null)
    }

    /**
     * Forwards to whichever play fragment exists.
     */
    internal fun dramaRewardArrived(episode: DramaEpisode, ticketInfo: DramaTicketInfo?) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, ticketInfo)
        ksDramaPlayFragment?.dramaRewardArrived(episode, ticketInfo)
    }

    /**
     * In Kuaishou mode the failure goes straight to that fragment. In CSJ mode a channel match
     * shows the lock icon, whose tap re-runs checkUseMovieTicket for the same episode; otherwise
     * the fragment records its last locked index.
     */
    internal fun dramaRewardArrivedFail(episode: DramaEpisode) {
        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
            return
        }

        // 展示锁图标
        if(UserGroupTestManager.getInstance().checkChannelMatch()){
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(episode)
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        }else {
            csjDramaPlayFragment?.setLastLockDramaIndex()
        }
    }

    /**
     * Clears the pending show and any dot ticks before dismissing, so a queued show cannot reopen
     * the dialog; exceptions are swallowed, so it can be called when the dialog was never shown.
     */
    internal fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    // 每 300ms 刷新一次提示文字，末尾逐个追加 "."
    private fun loadingV2DialogTitle(){
        loadingV2DialogHandler.postDelayed(
            {
                loadingV2DialogTitleNew = if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    "$loadingV2DialogTitleNew."
                }
                loadingV2Dialog.setHint(loadingV2DialogTitleNew)
                loadingV2Dialog.show()
                loadingV2DialogTitle()
            },
            300
        )
    }

    /**
     * Both scan calls run through the play presenter held by DataCenter, whose action lives in the
     * closure.
     */
    internal fun pauseScanRedPacked() {
        DataCenter.getInstance().runWithPlayPresenter(DramaPlayActivityPauseScanRedPackedClosure)
    }

    internal fun resumeScanRedPacked() {
        DataCenter.getInstance().runWithPlayPresenter(DramaPlayActivityResumeScanRedPackedClosure)
    }

    /**
     * The hint is set at once but the dialog shows 300 ms later; any earlier pending show or dot
     * tick is removed first. Example: a reply 120 ms after the call reaches hideLoading, which
     * removes the show, so the dialog never appears.
     */
    internal fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed(
                {
                    loadingV2Dialog.setHint(hint)
                    loadingV2Dialog.show()
                },
                300
            )



        } catch (e: Exception) {
        }
    }

    /**
     * Timeline: the dialog shows at 300 ms and hideLoading runs at 1000 ms; calling again restarts
     * both timers, because each handler is cleared before posting.
     */
    internal fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed(
            {
                hideLoading()
            },
            1000
        )
    }


    /**
     * Starts the text from the base hint and enters the tick loop; the first visible frame comes
     * after 300 ms.
     */
    internal fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: ShowLoadingEvent) {
        // Only type -1 is handled here, as a self-hiding loading hint; other types are ignored.
        if (event.type == -1) {
            showLoadingAutoHide(event.hint)
        }
    }

    /**
     * OperateModeUtil's notify decides through the closure which success dialog is used, and the
     * callback receives that dialog.
     */
    internal fun successMovieTicketDramaDialog(callback: (dialog: BaseDialog) -> Unit) {
        OperateModeUtil.getInstance().notifyOperateMode(DramaPlayActivitySuccessMovieTicketDramaDialogClosure(this, callback))
    }

    /**
     * viewTime is the user's addTimes plus one, with missing data counted as 1: addTimes 3 gives
     * 4, null gives 2. The data is stored as the last show, tracked, and the dialog opens in mode
     * 2 for Kuaishou or a channel match, mode 1 otherwise.
     */
    internal fun unlockDramaDialogShow(episode: DramaEpisode) {
        val track50Data = DramaTracker.Track50Data()
        val bean2 = DataCenter.getInstance().getUserConfig()
        val insufficientBalanceCount = bean2?.balanceInfo?.addTimes
        track50Data.dramaItem = dramaItem
        track50Data.moduleName = moduleName
        track50Data.moduleOrder = moduleOrder
        track50Data.searchKeywords = searchKeywords
        track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        track50Data.viewTime = (insufficientBalanceCount ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = track50Data
        DramaTracker.trackTrack50(track50Data)
        if (ksDramaPlayFragment != null || UserGroupTestManager.getInstance().checkChannelMatch()) {
            unlockDramaDialog.show(dramaItem, episode, 2)
        } else {
            unlockDramaDialog.show(dramaItem, episode, 1)
        }
    }



    /**
     * True only when the withdraw guide type passes isCode8 and addTimes is 1, with missing data
     * counting as 1. Example: code 8 with null addTimes gives true; code 8 with addTimes 2 gives
     * false.
     */
    internal fun withdrawGuideTest8ShowGuide():Boolean{
        var showGuide = false
        val userConfig = DataCenter.getInstance().getUserConfig()
        val insufficientBalanceCount = userConfig?.balanceInfo?.addTimes ?: 1

        val withdrawGuide = DataCenter.getInstance().getWithdrawGuideType()

        if (UserUtil.isCode8(withdrawGuide) && insufficientBalanceCount == 1) {
            showGuide = true
        }

        return showGuide
    }

    /**
     * Marks the item's viewOrder as 1 and posts balance animation type 0 before the ticket
     * presenter handles the new ticket info.
     */
    override fun addMovieTicketByOverSuccess(ticketInfo: DramaTicketInfo, episodeIndex: Int) {
        dramaItem?.viewOrder = 1
        EventBus.getDefault().post(BalanceAnimEvent(0))

        DataCenter.getInstance().runWithTicketPresenter(DramaPlayActivityAddMovieTicketByOverSuccessClosure(this, ticketInfo))
    }

    override fun addMovieTicketError(s: String, index: Int, episode: DramaEpisode) {

        // A failed ticket grant is handled like a failed unlock of that episode; the message and
        // index are not used.
        dramaRewardArrivedFail(episode)

    }

    override fun addMovieTicketSuccess(ticketInfo: DramaTicketInfo, index: Int, episode: DramaEpisode) {
        // Loading is hidden before the play presenter continues with the ticket and episode.
        hideLoading()
        DataCenter.getInstance().runWithPlayPresenter(DramaPlayActivityAddMovieTicketSuccessClosure(ticketInfo, this, episode))
    }


    override fun applyProgressRedpackBean(bean: ProgressRedpackBean) {
        // Every listener is attached before start(bean), so the view has them when it begins with
        // this bean.
        ThreadUtils3.post {
            doubleItRedEnvelopeViewLargePayoutsModel.run {
                setDismissRunnable(DramaPlayActivityApplyProgressRedpackBeanClosure1x1(this@DramaPlayActivity))
                setOnVideoRequest(DramaPlayActivityApplyProgressRedpackBeanClosure1x2(this@DramaPlayActivity, bean))
                setOnFullTipCallback(DramaPlayActivityApplyProgressRedpackBeanClosure1x3(this@DramaPlayActivity))
                setOnRedPocketShown(DramaPlayActivityApplyProgressRedpackBeanClosure1x4(this@DramaPlayActivity))
                setOnGiveUpCallback(DramaPlayActivityApplyProgressRedpackBeanClosure1x5(this@DramaPlayActivity))
                setOnGoCallback(DramaPlayActivityApplyProgressRedpackBeanClosure1x6(this@DramaPlayActivity))
                setHideRunnable(DramaPlayActivityApplyProgressRedpackBeanClosure1x7(this@DramaPlayActivity))
                setCloseRunnable2(DramaPlayActivityApplyProgressRedpackBeanClosure1x8(this@DramaPlayActivity))
                setGoRunnable2(DramaPlayActivityApplyProgressRedpackBeanClosure1x9(this@DramaPlayActivity))
                setOnStringCallback(DramaPlayActivityApplyProgressRedpackBeanClosure1x10(this@DramaPlayActivity))
                start(bean)
            }
        }
    }

    override fun applyRadarRedpackBean(bean: RadarRedPacketInfo) {
        // As with the progress view, all listeners are set before setRedPacketInfo(bean) hands the
        // data over.
        ThreadUtils3.post {
            doubleItRedEnvelopeViewLargeRebateModel.run {
                onRequestListener = DramaPlayActivityApplyRadarRedpackBeanClosure1x1(this@DramaPlayActivity)
                onAddBalanceListener = DramaPlayActivityApplyRadarRedpackBeanClosure1x2(this@DramaPlayActivity)
                onNumberChangedListener = DramaPlayActivityApplyRadarRedpackBeanClosure1x3(this@DramaPlayActivity)
                onStartWatchListener = DramaPlayActivityApplyRadarRedpackBeanClosure1x4(this@DramaPlayActivity, bean)
                onAwardTextListener = DramaPlayActivityApplyRadarRedpackBeanClosure1x5(this@DramaPlayActivity)
                onAllOpenedCallback = DramaPlayActivityApplyRadarRedpackBeanClosure1x6(this@DramaPlayActivity)
                fanliClickHandler = DramaPlayActivityApplyRadarRedpackBeanClosure1x7(this@DramaPlayActivity)
                onValidCacheListener = DramaPlayActivityApplyRadarRedpackBeanClosure1x8(this@DramaPlayActivity)
                onWatchVideoCallback = DramaPlayActivityApplyRadarRedpackBeanClosure1x9(this@DramaPlayActivity)
                onAwardCallback = DramaPlayActivityApplyRadarRedpackBeanClosure1x10(this@DramaPlayActivity)
                onGoCallback = DramaPlayActivityApplyRadarRedpackBeanClosure1x11(this@DramaPlayActivity)
                onPlayResultListener = DramaPlayActivityApplyRadarRedpackBeanClosure1x12(this@DramaPlayActivity)
                onDoubleItResultListener = DramaPlayActivityApplyRadarRedpackBeanClosure1x13(this@DramaPlayActivity)
                onWatchTaskListener = DramaPlayActivityApplyRadarRedpackBeanClosure1x14(this@DramaPlayActivity)
                onBalanceResultListener = DramaPlayActivityApplyRadarRedpackBeanClosure1x15(this@DramaPlayActivity)
                onFanliResultListener = DramaPlayActivityApplyRadarRedpackBeanClosure1x16(this@DramaPlayActivity)
                onRedPacketOpenListener = DramaPlayActivityApplyRadarRedpackBeanClosure1x17(this@DramaPlayActivity)
                onTextUpdateListener = DramaPlayActivityApplyRadarRedpackBeanClosure1x18(this@DramaPlayActivity)
                setRedPacketInfo(bean)
            }
        }
    }

    @SuppressLint("")
    override fun canUserMovieTicket(episode: DramaEpisode, ticketInfo: DramaTicketInfo?) {
        hideLoading()
        dramaRewardArrived(episode, ticketInfo)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithdraw(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false
        DataCenter.getInstance().runWithPlayPresenter(DramaPlayActivityCanUserMovieTicketClosure1x1(this, episode, ticketInfo))

        animations.add(flUseMovieTicket)

        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0f).setDuration(300).setListener(TicketHideListener(this)).start()
    }




    /**
     * Posts balance animation type 0, hides loading and arms the unlock dialog's open, member and
     * close actions for this episode; the dialog is not shown here, and the red-packet presenter
     * decides what follows after scanning is paused.
     */
    override fun canNotUserMovieTicket(episode: DramaEpisode) {
        EventBus.getDefault().post(BalanceAnimEvent(0))
        hideLoading()

        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().runWithUnlockPresenter(DramaPlayActivityCanNotUserMovieTicketClosure1x1(this, episode))
        }
        unlockDramaDialog.gotoMemberRunnable = DramaPlayActivityCanNotUserMovieTicketClosure2(this, episode)
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().runWithUnlockPresenter(DramaPlayActivityCanNotUserMovieTicketClosure3x1(this, episode))
        }
        pauseScanRedPacked()
        DataCenter.getInstance().runWithRedPacketPresenter(DramaPlayActivityCanNotUserMovieTicketClosure4(this, episode))
    }

    /**
     * Lets the presenter reach this page as an Activity.
     */
    override fun getActivity(): Activity {
        return this
    }

    /** **************************************************** ↓↓↓↓↓↓生命周期回调 ↓↓↓↓↓↓ ***************************************************  */


    override fun onNewIntent(intent: Intent?) {
        // A different dramaId rebuilds everything (new session, fragment and reset flags); the
        // same id keeps the player, rebinds the callback, and when from is 1 replays the guide,
        // posts balance animation type 1 and retries the saved ticket request.
        super.onNewIntent(intent)
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView.showGuide()
                EventBus.getDefault().post(BalanceAnimEvent(1))
                retryWithdrawGuideTest3()
            }
        }
    }
    /**
     * Replays the ticket request saved for the withdraw guide, only when both the episode and its
     * ticket info are set.
     */
    private fun retryWithdrawGuideTest3() {
        if(isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null){
                presenter.requestUserMovieTicket(
                    isWithdrawGuideTest3CurrentEpisode!!,
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                )
        }
    }

    override fun onBackPressed() {
        // The balance view can consume the back press (for example to close its own overlay); only
        // an unconsumed press reaches the default handling.
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Red-packet animations stop while the page is not in front and restart in onResume.
        doubleItRedEnvelopeViewLargePayoutsModel.pauseCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.pauseCirque()

    }


    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.resumeCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.resumeCirque()

        // A withdraw guide event that arrived while away is handled once here: the flag is cleared
        // first, then the guide, balance animation type 1 and the ticket retry run.
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showGuide()
            EventBus.getDefault().post(BalanceAnimEvent(1))
            retryWithdrawGuideTest3()
        }
    }

    override fun onDestroy() {
        // Tracks the quit with the page's context, cancels running view animations, empties the
        // overlay, releases both red-packet views and unregisters from EventBus. Clearing both
        // handlers stops queued dialog shows, dot ticks and auto-hide from running after destroy.
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        DramaTracker.trackQuit(dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        for (animationView in animations) {
            animationView.animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.reset()
        doubleItRedEnvelopeViewLargeRebateModel.release()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * ********************************************* ↓↓↓↓↓↓ presenter相关回调 ↓↓↓↓↓↓ **************************************************
     */

    override fun newBasePresenter(): DramaPlayPresenter {
        // The presenter gets this page as its MovieTicketView.
        return DramaPlayPresenter(this)
    }


    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onBackground(activity: Activity?) {

        }

        // On return to foreground, earn-progress red packets are queried again; going to
        // background does nothing.
        override fun onForeground(activity: Activity?) {
            presenter.queryEarnProgressRedEnvelope()
        }

    }

    override fun receiveAward1Success(index: Int, reward: AwardInfo) {
        // Copies each ticket field from the award into a DramaTicketInfo and marks it fromAward
        // before choosing and showing the success dialog.
        val ticketInfo = DramaTicketInfo()
        ticketInfo.ticketType = reward.ticketType
        ticketInfo.ticketCount = reward.ticketCount
        ticketInfo.ticketBalance = reward.ticketBalance
        ticketInfo.rewardAmount = reward.rewardAmount
        ticketInfo.rewardCoin = reward.rewardCoin
        ticketInfo.totalCount = reward.totalCount
        ticketInfo.usedCount = reward.usedCount
        ticketInfo.remainCount = reward.remainCount
        ticketInfo.expireTime = reward.expireTime
        ticketInfo.title = reward.title
        ticketInfo.fromAward = true
        successMovieTicketDramaDialog(DramaPlayActivityReceiveAward1SuccessClosure(ticketInfo, this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: RequestUserMovieTicketEvent) {
        // Posts balance animation type 1, then replays the request for the last locked episode
        // with its saved ticket info; with none saved, only the animation event goes out.
        EventBus.getDefault().post(BalanceAnimEvent(1))
        lastLockMovieTicketBalanceBean?.let {
            presenter.requestUserMovieTicket(it.episode, it)
        }
    }

    /** **************************************** ↓↓↓↓↓↓ 广告监听回调 ↓↓↓↓↓↓  */
    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        // Shows the pause ad for the given position with a listener that overrides nothing.
        CPOnSPage.show(this, adPositionDramaPauseVideoSplashScreen, object :
            AdEventListenerAdapter() {
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: WithdrawGuideEvent) {
        // Only records the event; the work runs at the next onResume.
        needDealWithdrawGuideEvent = true
    }

    /** What the CSJ / Kuaishou play fragment reports to the page. */
    interface DramaPlayCallback {
        /** The video paused at [lastEpisode]: the lock shows. */
        fun onLockReset(lastEpisode: Int)

        fun closeOnClick()

        /** A locked episode asks to be unlocked by an ad. */
        fun onEpisodeAdRequest(episode: DramaEpisode)

        /** The player was tapped: pause (with the pause ad) or go on. */
        fun onBackPressedAction()

        /** An episode was watched to its end. */
        fun onUnlockClick(lastEpisode: Int)

        fun onResumeScan()

        /** An episode starts playing. */
        fun onEpisodeShown(lastEpisode: Int)

        fun onDramaOver(item: DramaItem2)

        /** A locked episode was chosen: unlock it by a ticket if the user has one. */
        fun onCheckTicket(episode: DramaEpisode)

        fun onResumeScanAfter()

        /** The video goes on at [episodeIndex]. */
        fun onVideoPlayed(episodeIndex: Int)

        fun onPauseScan()

        fun onDramaItemChanged(item: DramaItem2)
    }
}
