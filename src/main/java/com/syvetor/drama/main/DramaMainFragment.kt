/*
 * Runs the main screen: a ViewPager2 of tab pages driven by a RecyclerView tab strip, with
 * full-screen overlays, dialogs and child fragments stacked on top for new-user rewards, the guide
 * and the purchase page. DramaMainPresenter is created with this fragment as its dialog callback,
 * so presenter-driven UI requests arrive through the NewUserRedPocketView overrides here. EventBus
 * events switch pages (sticky MainParams), show the guide (DramaHolder) and fade the tab mask
 * (PopupConfig); registration happens in onViewCreated and is undone in onDestroy. The overlay
 * fields are shared state: each show method sets one, its dismiss path clears it, and
 * onBackPressed walks them in a fixed priority order. selectedPosition, updated on every page
 * selection, is how the tab mask, the float window and back handling find the current page.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AwardInfo
import unnamed.BalanceRefreshEvent
import unnamed.DramaDataStore
import unnamed.DramaHolder
import unnamed.DramaHomeView2
import unnamed.DramaTicketInfo
import unnamed.FragmentChecker
import unnamed.FragmentState
import unnamed.MainParams
import unnamed.NewUserRedPocketSuccessDialog
import unnamed.NewUserRedPocketView
import unnamed.PopupConfig
import unnamed.ProgressRedpackBean
import unnamed.ResultCallback
import unnamed.StatusBarUtils2
import unnamed.StringDecoder
import unnamed.TabClickHandler
import unnamed.ThreadUtils3
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registered with ARouter under this path, so other modules can obtain the fragment by route
 * instead of referencing the class.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), NewUserRedPocketView {
    /**
     * The lookup runs on first read and its result, including null, is cached by lazy, so the
     * first read must happen once the fragment's view exists.
     */
    private val viewPager by lazy {
        view?.findViewById<ViewPager2?>(R.id.view_pager)
    }
    private val weatherTabContainer by lazy {
        view?.findViewById<RecyclerView?>(R.id.weather_tab_container)
    }
    /**
     * Overlay above the tab strip that tabMaskEvent fades in and out; its click listener makes it
     * absorb touches meant for the tabs below.
     */
    private val tabContainerMask by lazy {
        view?.findViewById<View?>(R.id.tab_container_mask)
    }
    /**
     * Holds a DramaHolder event that arrived before checkShowGuide allowed the guide, so the guide
     * can be shown from checkShowGuide later.
     */
    private var mDramaHolderBUIDone: DramaHolder? = null
    /**
     * Index from the latest onPageSelected, used to look up the current page fragment for tab-mask
     * filtering, float-window display and back handling.
     */
    private var selectedPosition = 0
    /**
     * Built on first use with requireActivity(), so the first access throws if the fragment is not
     * attached.
     */
    internal val newUserRedPocketSuccessDialog by lazy {
        NewUserRedPocketSuccessDialog(requireActivity())
    }
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null
    private var newUserRedPocketDialog: UnlockDramaDialog? = null
    private var dramaAdLoadingView: DramaAdLoadingView? = null
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null
    /**
     * Set to true by checkShowGuide when no holder is waiting; read under the fragment's lock in
     * newUserRedPocketMaskEvent.
     */
    private var isCanShowGuide: AtomicBoolean = AtomicBoolean(false)
    private var newUserTipView: NewUserTipView? = null
    /**
     * Created once by showGuideViewFragment and reused; onBackPressed forwards back presses to it
     * while it is added and not being removed.
     */
    private var guideViewFragment: GuideViewFragment? = null
    /**
     * Cached by innerBuyFragment(); the purchase result callback removes the fragment and clears
     * this field, so the next purchase builds a fresh instance.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null
    /**
     * Set once the guide transaction is committed; after that, newUserRedPocketMaskEvent ignores
     * further DramaHolder events.
     */
    private var hasShowGuideViewFragment: Boolean = false
    /**
     * Three states: null until TabSwitchUtil answers the first time, then the cached answer is
     * used for every later tab switch without asking again.
     */
    private var needShowSwitchAd: Boolean? = null
    /**
     * Set by the first showNewUserTip call; onResume refreshes the float window only after this is
     * true.
     */
    private var checkTipShowFinish = false
    private var tabAdapter: MainTabAdapter? = null
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null

    /**
     * Each position returns the fragment already stored in its FragmentState rather than building
     * a new one, so getFragment hands back the same instance the pager displays.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment,
        private val tabs: List<FragmentState>
    ) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment =
            getFragment(position)

        /**
         * Other methods use this to inspect the displayed page by class; a position outside the
         * tab list throws IndexOutOfBoundsException.
         */
        fun getFragment(position: Int): Fragment =
            tabs[position].fragment

        override fun getItemCount(): Int = tabs.size
        fun getTabs(): List<FragmentState> = tabs
    }

    /**
     * Passing this fragment as the dialog callback is what routes the presenter's UI requests to
     * the overrides in this class.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().apply {
            setDialogCallback(this@DramaMainFragment)
        }
    }

    override fun layoutResID() = R.layout.gz_drama_main_fragment

    /**
     * Adds the purchase fragment to fra_container through the parent fragment manager, caps it at
     * RESUMED, and commits allowing state loss so the transaction does not throw if state was
     * already saved. When it reports a result the fragment is removed and the cache cleared; a
     * failed purchase also makes the presenter re-check the new-user tip.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        // Captured once so the result callback removes the fragment through the same manager that
        // added it.
        val fragmentManager = parentFragmentManager
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val buyFragment = innerBuyFragment(isNewUser)
        innerBuyFragment = buyFragment
        // Assigning here replaces any callback left on a reused cached instance, so only this
        // call's manager and instance are used on result.
        buyFragment.mInnerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onInnerBuyResult(fragment: Fragment, success: Boolean) {
                if (!success) {
                    presenter.checkNewUserTip()
                }
                fragmentManager.beginTransaction().remove(buyFragment)
                    .commitAllowingStateLoss()
                innerBuyFragment = null
            }
        }
        fragmentManager.beginTransaction()
            .add(R.id.fra_container, buyFragment)
            .setMaxLifecycle(buyFragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    /**
     * Returns the cached fragment whenever one exists, even if it was built with a different
     * isNewUser value. Otherwise it builds one through ARouter, picking the B variant when the
     * user is in the test group; each cast throws ClassCastException if the route yields another
     * type.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val source = if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            innerBuyFragment = if (UserGroupTestManager.getInstance().checkGroupMembership()) {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    /**
     * Sticky, so the latest MainParams posted before registration is delivered as soon as
     * onViewCreated registers. Markers are tested in order and the first match wins, selecting
     * page 0, 1 or 2 without animation; no match leaves the page unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(event: MainParams) {
        val target = event.mainParams
        if (target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(0, false)
        } else if (target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(1, false)
        } else if (target.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(2, false)
        }
    }

    /**
     * Drops null events, events after the fragment became invalid and events after the guide was
     * shown. The withdraw level then decides: a code10 level waits for checkShowGuide, any other
     * level shows the guide at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(event: DramaHolder?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        event ?: return
        if (FragmentChecker.isInvalid(this)) {
            return
        }
        if (hasShowGuideViewFragment) {
            return
        }
        DataCenter.instance.queryWithdrawLevel { level ->
            if (UserUtil.isCode10(level)) {
                // Uses the same monitor as the @Synchronized checkShowGuide, so either this stores
                // the holder before checkShowGuide reads it, or checkShowGuide sets the flag
                // before this reads it; the event cannot slip between the two.
                synchronized(this@DramaMainFragment) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(event)
                    } else {
                        // Kept until checkShowGuide() is called
                        mDramaHolderBUIDone = event
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                showGuideViewFragment(event)
            }
        }
    }

    /**
     * Hiding always proceeds. Showing is filtered: a login or home web URL only shows the mask
     * when the current page's class name contains that URL's marker; any other URL shows it
     * unconditionally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(event: PopupConfig) {
        if (event.show) {
            // Lowercased simple class name of the page at selectedPosition, found through the
            // pager adapter.
            val currentFragmentScreenName =
                ((viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                    selectedPosition
                )
                    ?.let { it::class.java.simpleName } ?: "").lowercase()
            // A null webUrl falls back to a fixed value before the login and home comparisons.
            val currentFxWebUrl = event.webUrl ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val isLoginUrl = DramaRouterPath.loginPath == currentFxWebUrl
            if (isLoginUrl && !currentFragmentScreenName.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                return
            }
            if (DramaRouterPath.homePath == currentFxWebUrl && !currentFragmentScreenName.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                return
            }
            showTabMask(event.color, event.duration)
        } else {
            hideTabMask(event.color, event.duration)
        }
    }

    /**
     * Registering on EventBus here delivers any pending sticky MainParams right away; onDestroy is
     * the matching unregister.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        StatusBarUtils2.makeStatusBarTransparent(activity)
        // Swiping is off, so pages change only through tab taps and setCurrentItem calls.
        viewPager?.isUserInputEnabled = false
        tabContainerMask?.setOnClickListener {
            //空实现，目的是用于拦截触摸事件
        }
        presenter.requestTab()
        // These presenter calls all need an Activity, so none of them run while the fragment is
        // detached.
        activity?.let {
            DramaCommonWebView.instance.attach(it)
            presenter.checkPreLoadDramaA(it)
            presenter.checkShowFloatWindow()
            presenter.startMainFlow(it)
        }
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)

    }

    /**
     * Builds a grid with one column per tab so every tab fits in a single row, e.g. 4 tabs give 4
     * columns. A tap selects the page without animation and passes the index to TabClickHandler.
     */
    override fun showTabPage(mainTabs: MutableList<FragmentState>) {
        weatherTabContainer?.apply {
            layoutManager = GridLayoutManager(context, mainTabs.size)
            val p = MainTabAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    viewPager?.setCurrentItem(position, false)
                    TabClickHandler.onTabClick(position)
                }
            }
            tabAdapter = p
            adapter = p
            tabAdapter?.setNewData(mainTabs)
        }

        viewPager?.apply {
            // Setting the limit to the tab count keeps every page alive once created; with 5 tabs,
            // all 5 stay attached while any one is shown.
            offscreenPageLimit = mainTabs.size
            adapter = TabNewsFragmentFragmentStateAdapter(this@DramaMainFragment, mainTabs)
            this@apply.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The first selection comes from setting the adapter, not from the user
                private var viewpageInitFinish = false

                // The tab highlight and selectedPosition update on every selection, including the
                // first; the float window, switch ad and tracking run only for later selections.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    refreshTabUI(mainTabs, position)
                    selectedPosition = position
                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }
    }

    /**
     * The page's class name is compared with DramaFuliFragment's simple name, and only a match
     * triggers the fuli page hook; a missing fragment yields an empty name and never matches.
     */
    private fun checkSensorsTrack(position: Int) {
        (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
            ?.let {
                it::class.java.simpleName
            }
            .let {
                if ((it ?: "") == DramaFuliFragment::class.simpleName) {
                    DramaRouterPath.fuLiPage(DramaMainFragmentCheckSensorsTrackClosure)
                }
            }
    }

    /**
     * Shows the guide right away if the holder event already arrived, otherwise marks it as allowed.
     */
    @Synchronized
    internal fun checkShowGuide() {
        mDramaHolderBUIDone?.apply {
            showGuideViewFragment(this)
        } ?: isCanShowGuide.set(true)
    }

    /**
     * The guide and its callback are built once. In big-cashback try-out mode, or when the cached
     * withdraw level is code12, the float window appears only if the guide reports no new-user
     * unlock, and the guide cannot be closed by back press or mask tap; in any other case the
     * float window always appears.
     */
    private fun showGuideViewFragment(holder: DramaHolder) {
        if (guideViewFragment == null) {
            guideViewFragment = GuideViewFragment.newInstance(object : ResultCallback<Boolean> {
                override fun onResult(isNewUserUnlockDrama: Boolean) {
                    if (OperateModeUtil.instance.isOperateModeBigCashbackTryOut()) {
                        if (!isNewUserUnlockDrama) {
                            showFloatWindow()
                        }
                    } else {
                        val level = DataCenter.instance.getCachedWithdrawLevel()
                        if (UserUtil.isCode12(level)) {
                            if (!isNewUserUnlockDrama) {
                                showFloatWindow()
                            }
                        } else {
                            showFloatWindow()
                        }
                    }
                }
            })
            if (OperateModeUtil.instance.isOperateModeBigCashbackTryOut()) {
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }

            // Reads the cached withdraw level without a new query, so the result depends on an
            // earlier query having filled the cache.
            val level = DataCenter.instance.getCachedWithdrawLevel()
            if (UserUtil.isCode12(level)) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }
        // The commit runs as a task on ComponentManager's provider, and fragment validity is
        // checked inside the task at the moment it runs, not when it is scheduled.
        ComponentManager.instance.getProvider()
            .execute {
                val fragment = guideViewFragment
                if (fragment != null && !FragmentChecker.isInvalid(this@DramaMainFragment)) {
                    // The holder is set on each call, including when the guide instance is reused.
                    fragment.setDramaHolderBUIDone(holder)
                    parentFragmentManager.beginTransaction()
                        .add(R.id.fra_container, fragment)
                        .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    hasShowGuideViewFragment = true
                }
            }
    }

    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.instance.show(it)
        }
    }

    /**
     * Any page after the first disables switch ads in TabSwitchUtil and page 0 re-enables them.
     * Whether to show one is asked only once: e.g. the first switch to page 2 queries and caches
     * true, so a later switch to page 1 shows the ad straight from the cache.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position > 0) {
            TabSwitchUtil.instance.setSwitchAdEnabled(false)
            needShowSwitchAd.let {
                if (it == null) {
                    TabSwitchUtil.instance.isNeedShowSwitchAd { needShowAd ->
                        needShowSwitchAd = needShowAd
                        if (needShowAd) {
                            // Looks up the fragment when the answer arrives, using the position
                            // captured at the time of the switch.
                            val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)
                                ?.getFragment(position)
                            activity?.let { p ->
                                TabSwitchUtil.instance.checkShowSwitchAd(
                                    p,
                                    fragment?.javaClass?.simpleName ?: ""
                                )
                            }
                        }
                    }
                } else {
                    if (it == true) {
                        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)
                            ?.getFragment(position)
                        activity?.let { p ->
                            TabSwitchUtil.instance.checkShowSwitchAd(
                                p,
                                fragment?.javaClass?.simpleName ?: ""
                            )
                        }
                    }
                }
            }

        } else if (position == 0) {
            TabSwitchUtil.instance.setSwitchAdEnabled(true)
        }
    }

    /**
     * With show true, a NewUserTipView is built on the UI thread; it adds itself to the root
     * through onShow and removes itself through onFinish. With show false, the float window is
     * refreshed after 1000 ms. Nothing is built if the root view is not a ViewGroup or the context
     * is null, but checkTipShowFinish is set either way.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show) {
            if (view is ViewGroup) {
                context?.let { context ->
                    ThreadUtils3.runOnUiThread {
                        newUserTipView = NewUserTipView(context).apply {
                            bindListener(object : NewUserTipView.Listener {
                                override fun onCancel() {
                                    //展示解锁陪看成功浮层
                                    showNewUserUnLockSuccessTip()
                                }

                                override fun onClick() {
                                    DataCenter.instance.queryWithdrawLevel(
                                        DramaMainFragmentShowNewUserTipOnBtnClickClosure1x1x1x1(this@DramaMainFragment)
                                    )
                                }

                                override fun onAutoTrigger() {
                                    DataCenter.instance.queryWithdrawLevel(
                                        DramaMainFragmentShowNewUserTipOnAutoBtnClickClosure1x1x1x1(this@DramaMainFragment)
                                    )
                                }

                                // The float window is refreshed only when the tip ended without a
                                // button click; in both cases the view is detached and the field
                                // cleared so onResume and onBackPressed stop treating the tip as
                                // shown.
                                override fun onFinish(view: View, clickBtn: Boolean) {
                                    view.visibility = View.GONE
                                    if (!clickBtn) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        pageChangeForFloatWindow()
                                    }
                                    (this@DramaMainFragment.view as? ViewGroup)?.removeView(view)
                                    newUserTipView = null
                                }

                                override fun onShow(view: View) {
                                    (this@DramaMainFragment.view as? ViewGroup)?.addView(
                                        view, ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                    )
                                }
                            })
                        }
                    }
                }
            }
        } else {
            ThreadUtils3.runInUiThreadDelayed({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }, 1000L)
        }
        checkTipShowFinish = true
    }

    /**
     * Adds the unlock-success overlay on the UI thread; its dismiss listener detaches it and
     * clears the field so onBackPressed no longer dismisses it.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view !is ViewGroup) {
            return
        }
        context?.let { context ->
            ThreadUtils3.runOnUiThread {
                newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(context).apply {
                    viewPager?.let { pager ->
                        (pager.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0).let {
                            if (it is DramaHomeView2) {
                                it.getDramaDataTop().let {
                                    if (it > 0) {
                                        setAnimatorTopMargin(it)
                                    }
                                }
                            }
                        }
                    }
                    dismissListener = object : NewUserTipUnlockSuccessView.DismissListener {
                        override fun onDismiss(selfView: View) {
                            selfView.visibility = View.GONE
                            (this@DramaMainFragment.view as? ViewGroup)?.removeView(selfView)
                            newUserTipUnlockSuccessView = null
                        }
                    }
                }
                (this@DramaMainFragment.view as? ViewGroup)?.addView(
                    newUserTipUnlockSuccessView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }
    }

    /**
     * Copies AwardInfo into a DramaTicketInfo, with missing numeric fields falling back to 0. For
     * a chased drama, close and go both record an event and run closeOrGoRunnable, the dialog
     * shows at once, and a BalanceRefreshEvent follows 300 ms later. Otherwise the button text
     * depends on the new-user query and showing is left to the DramaUtil.whenReady closure.
     */
    internal fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        awardInfo: AwardInfo?,
        chasedDrama: Boolean
    ) {
        newUserRedPocketSuccessDialog.run {
            DramaTicketInfo().also {
                it.title = awardInfo?.title
                it.subTitle = awardInfo?.subTitle
                it.startTime = awardInfo?.startTime ?: 0L
                it.endTime = awardInfo?.endTime ?: 0L
                it.count = awardInfo?.count ?: 0
                it.amount = awardInfo?.amount ?: 0.00
                it.totalAmount = awardInfo?.totalAmount ?: 0.00
                it.balance = awardInfo?.balance ?: 0.00
                it.extra = awardInfo?.extra
                it.type = awardInfo?.type ?: 0
            }.let { dramaTicketInfo ->
                setTicketInfo(dramaTicketInfo)
            }
            if (chasedDrama) {
                newUserRedPocketSuccessDialog.setChasedDrama(true)
                newUserRedPocketSuccessDialog.setAwardType(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                newUserRedPocketSuccessDialog.setButtonText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                newUserRedPocketSuccessDialog.setCloseCallback { _, _ ->
                    DramaDataStore.trackEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    closeOrGoRunnable()
                }
                newUserRedPocketSuccessDialog.setGoCallback { _, _ ->
                    DramaDataStore.trackEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    closeOrGoRunnable()
                }
                DramaDataStore.trackExposure(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                newUserRedPocketSuccessDialog.show()
                ThreadUtils3.postDelayed({
                    EventBus.getDefault().post(BalanceRefreshEvent())
                }, 300L)
            } else {
                newUserRedPocketSuccessDialog.setChasedDrama(false)
                DataCenter.instance.queryIsNewUser {
                    if (it) {
                        newUserRedPocketSuccessDialog.setButtonText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        newUserRedPocketSuccessDialog.setButtonText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    DramaUtil.whenReady(
                        DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogClosure5x1(this@DramaMainFragment, it)
                    )
                }
            }
        }

    }

    /**
     * Shared by the close and go buttons of the chased-drama dialog; the withdraw level result is
     * handed to the closure.
     */
    private fun closeOrGoRunnable() {
        DataCenter.instance.queryWithdrawLevel(
            DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogCloseOrGoRunnableClosure(this)
        )
    }

    /**
     * Queries the withdraw level first and passes the flag, this fragment and the award to the
     * closure that handles the result.
     */
    override fun receiveAward(
        strongNetEarnNewUser: Boolean,
        awardInfo: AwardInfo?,
    ) {
        DataCenter.instance.queryWithdrawLevel(
            DramaMainFragmentReceiveAwardClosure(strongNetEarnNewUser, this, awardInfo)
        )
    }

    /**
     * Adds a full-screen loading view and starts its Lottie animation on the UI thread, then
     * records an exposure. Does nothing if the root is not a ViewGroup or the context is null.
     */
    override fun showNewUserRedPocketLoadingView() {
        ThreadUtils3.runOnUiThread {
            if (view !is ViewGroup) {
                return@runOnUiThread
            }
            context?.let { context ->
                newUserRedPocketLoadingView = NewUserRedPocketLoadingView(context)
                (view as ViewGroup).addView(
                    newUserRedPocketLoadingView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                newUserRedPocketLoadingView?.playLottieAnimation()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaDataStore.trackExposure(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
            }
        }
    }

    override fun showNewUserRedPocketLoadingView2() {
        ThreadUtils3.runOnUiThread {
            if (view !is ViewGroup) {
                return@runOnUiThread
            }
            context?.let { context ->
                newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(context)
                (view as ViewGroup).addView(
                    newUserRedPocketLoadingView2,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                newUserRedPocketLoadingView2?.playLottieAnimation()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaDataStore.trackExposure(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
            }
        }
    }

    /**
     * No-op when nothing is shown; otherwise detaches the view and clears the field on the UI
     * thread.
     */
    override fun dismissNewUserRedPocketLoadingView2() {
        ThreadUtils3.runOnUiThread {
            newUserRedPocketLoadingView2?.also {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     * Same as the version 2 dismiss: removes the view if one is held and clears the field on the
     * UI thread.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        ThreadUtils3.runOnUiThread {
            newUserRedPocketLoadingView?.also {
                (view as? ViewGroup)?.removeView(it)
                newUserRedPocketLoadingView = null
            }
        }
    }

    /**
     * Also returns true when the dialog was never created.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        return !(newUserRedPocketDialog?.isShowing ?: false)
    }

    /**
     * The dialog is built once per fragment and reused. Open and open timeout both record an event
     * and show the ad loading overlay; back press claims the award and queries the withdraw level.
     * Each call re-applies the timer flag before showing.
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        ThreadUtils3.runOnUiThread dialog@{
            activity?.let { p ->
                if (newUserRedPocketDialog == null) {
                    newUserRedPocketDialog = UnlockDramaDialog(p).apply {
                        enableBackPressedCancel = true
                        openRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                            showAdLoadingAnimatorView()
                        }
                        openTimeOutRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                            showAdLoadingAnimatorView()
                        }
                        backPressedRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaDataStore.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                            presenter.receiveAward(true)
                            DataCenter.instance.queryWithdrawLevel(
                                DramaMainFragmentShowNewUserRedPocketDialogClosure1x1x1x3x1(this@DramaMainFragment)
                            )
                        }
                    }
                }
                newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                newUserRedPocketDialog?.show(null, null, 4)
                DramaDataStore.trackExposure(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }
        }
    }

    /**
     * No-op until showNewUserRedPocketDialog has created the dialog; the same holds for resume and
     * start below.
     */
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        ThreadUtils3.runOnUiThread {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        ThreadUtils3.runOnUiThread {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * Enables the open timer first so that checkStartOpenTimber sees it enabled.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        ThreadUtils3.runOnUiThread {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparseable string. cancel() stops a
     * running hide fade, and clearing the listener keeps that hide animation's end callback from
     * firing after the mask is shown again.
     */
    private fun showTabMask(color: String?, animatorDuration: Long) {
        tabContainerMask?.apply {
            if (color.isNullOrEmpty() == false) {
                setBackgroundColor(Color.parseColor(color))
            }
            visibility = View.VISIBLE
            activity?.let {
                BarUtils.setNavBarColor(
                    it, ContextCompat.getColor(context, R.color.color_000000)
                )
            }
            animate()?.run {
                cancel()
                alpha(1f)
                setListener(
                    null
                )
                setDuration(animatorDuration)
                setInterpolator(LinearInterpolator())
                start()
            }
        }

    }

    private fun getShowTabMaskAnimationListener(refreshTabMask: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = AnimationEndListener(refreshTabMask)
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * The mask stays visible during the fade to alpha 0; the end listener receives a closure over
     * the mask view. The navigation bar is set white here and black when showing.
     */
    private fun hideTabMask(color: String?, animatorDuration: Long) {
        tabContainerMask?.apply {
            if (color.isNullOrEmpty() == false) {
                setBackgroundColor(Color.parseColor(color))
            }
            activity?.let {
                BarUtils.setNavBarColor(
                    it, ContextCompat.getColor(context, R.color.color_ffffff)
                )
            }
            animate()?.run {
                cancel()
                alpha(0f)
                setListener(
                    getHideTabMaskAnimationListener(DramaMainFragmentHideTabMaskClosure1x2x1(this@apply))
                )
                setDuration(animatorDuration)
                setInterpolator(DecelerateInterpolator())
                start()
            }
        }
    }

    /**
     * Created on the first call and reused, so later calls ignore their refreshTabMask argument
     * and keep the first closure.
     */
    private fun getHideTabMaskAnimationListener(refreshTabMask: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = AnimationEndCallbackListener(refreshTabMask)
        }
        return hideTabMaskAnimationListener!!
    }

    /**
     * FragmentState.visible serves as the selected flag, and only tabs whose flag changes are
     * redrawn: moving from 0 to 2 of 4 tabs notifies indexes 0 and 2 only.
     */
    private fun refreshTabUI(mainTabs: List<FragmentState>, position: Int) {
        mainTabs.forEachIndexed { index, tab ->
            tab.apply {
                val isSeleted = visible
                val isSelect = index == position
                visible = isSelect
                if (isSeleted != isSelect) {
                    tabAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Asks the presenter whether the float window should show; if so, it is shown for the current
     * page's class name, and it is skipped when the fragment is detached.
     */
    internal fun pageChangeForFloatWindow() {
        presenter.needShowFloatWindow {
            if (it) {
                activity?.let { p ->
                    ((viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                        selectedPosition
                    ))?.apply {
                        DramaCommonWebView.instance
                            .showForPage(p, this::class.java.simpleName)
                    }
                }
            }
        }
    }

    /**
     * Handlers are tried in priority order (guide, web float window, purchase page, new-user tip,
     * unlock-success overlay, current page, then super), and the first to consume the press
     * returns true.
     */
    override fun onBackPressed(): Boolean {
        guideViewFragment?.also {
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }

        if (DramaCommonWebView.instance.handleBackPressed()) {
            return true
        }
        innerBuyFragment?.also {
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }
        // Back on the tip records an event and ends it with a negative result; for a code1
        // withdraw level the award is also claimed once the query returns.
        newUserTipView?.also {
            DataCenter.instance.queryWithdrawLevel { level ->
                if (UserUtil.isCode1(level)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.receiveAward(true)
                }
            }

            DramaDataStore.trackEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            it.notifyResult(false)
            return true
        }
        newUserTipUnlockSuccessView?.also {
            it.dismiss()
            return true
        }
        ((viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
            selectedPosition
        ))?.also {
            if (it is LayoutBaseFragment) {
                if (it.onBackPressed()) {
                    return true
                }
            }
        }

        return super.onBackPressed()
    }

    /**
     * Requires a ViewGroup root and a context. When the overlay reports its result, the award is
     * claimed first and then the overlay is removed.
     */
    private fun showAdLoadingAnimatorView() {
        if (view !is ViewGroup || context == null) {
            return
        }
        dramaAdLoadingView = DramaAdLoadingView(context!!).apply {
            resultCallback = {
                presenter.receiveAward()
                dismissAdLoadingAnimatorView()
            }
        }
        val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        (view as ViewGroup).addView(dramaAdLoadingView, params)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    private fun dismissAdLoadingAnimatorView() {
        dramaAdLoadingView?.apply {
            (view as? ViewGroup)?.removeView(dramaAdLoadingView)
            dramaAdLoadingView = null
        }
    }

    /**
     * Refreshes the float window on return only after the tip flow has run and no tip is on
     * screen.
     */
    override fun onResume() {
        super.onResume()
        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
    }

    /**
     * Unregisters from EventBus, hides the web float window and destroys the presenter before the
     * base class tears down.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.instance.hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * The dialog and its ProgressRedpackBean are created only on the first call with a context, so
     * a later call shows the first award's amount. Close and go both record an event and refresh
     * the account before passing the bean and result on; each show posts a BalanceRefreshEvent 300
     * ms later.
     */
    internal fun showDoubleItSuccessRedEnvelopeViewDialog(
        awardInfo: AwardInfo?,
    ) {
        if (this.doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let {
                val dialog = DoubleItSuccessRedEnvelopeViewDialog(it)
                this.doubleItSuccessRedEnvelopeViewDialog = dialog
                dialog.goTvText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val progressRedpackBean = ProgressRedpackBean()
                // A null award or amount falls back to 0.0.
                progressRedpackBean.amount = awardInfo?.amount ?: 0.0

                dialog.progressRedpackBean = progressRedpackBean
                dialog.closeRunnable = { result ->
                    DramaDataStore.trackEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.instance.refreshAccount(
                        DramaMainFragmentShowDoubleItSuccessRedEnvelopeViewDialogClosure1x1x1(
                            this,
                            progressRedpackBean,
                            result
                        )
                    )
                }
                dialog.goRunnable = { result ->
                    DramaDataStore.trackEvent(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                    DataCenter.instance.refreshAccount(
                        DramaMainFragmentShowDoubleItSuccessRedEnvelopeViewDialogClosure1x2x1(
                            this,
                            progressRedpackBean,
                            result
                        )
                    )
                }
            }
        }
        DramaDataStore.trackExposure(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ThreadUtils3.postDelayed({
            EventBus.getDefault()
                .post(BalanceRefreshEvent())
        }, 300L)
    }
}
