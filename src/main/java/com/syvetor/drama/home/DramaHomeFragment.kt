/*
 * Shows a home screen of dramas: a balance area, an optional user-level block, a horizontal
 * "recent watch" strip and a tabbed pager with one page per heat category. The fragment creates a
 * DramaHomePresenter, sets itself as the presenter's callback, and sends requests on view
 * creation, pull-to-refresh and every resume. Results come back through the
 * DramaHomeView/DramaHomeView2 callbacks, which fill the lists and rebuild the tabs. Recent-watch
 * view holders are tracked in pageItemViewHolder so resume and scroll-stop signals reach every
 * bound item. An EventBus subscription, active from onViewCreated until onDestroyView, re-requests
 * the balance when a BalanceRefreshEvent arrives.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceRefreshEvent
import unnamed.CoverImageLoader
import unnamed.DimenUtil
import unnamed.DramaHomeView
import unnamed.DramaHomeView2
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.EnvironmentChecker
import com.bumptech.glide.Glide
import unnamed.SearchReporter
import unnamed.StringDecoder
import unnamed.UserData

class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, DramaHomeView2 {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Set when a pull-to-refresh starts so that checkRefresh finishes the refresh animation on the
     * next data callback and then clears the flag.
     */
    private var isRefresh = false
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null

    //region View相关
    private val refreshLayout: SmartRefreshLayout? get() = view?.findViewById(R.id.refresh_layout)
    private val searchLl: LinearLayout? get() = view?.findViewById(R.id.search_ll)
    private val searchTv: TextView? get() = view?.findViewById(R.id.search_tv)

    private val amountTv: TextView? get() = view?.findViewById(R.id.amount_tv)

    private val recentWatchTitleTv: TextView? get() = view?.findViewById(R.id.recent_watch_title_tv)
    private val recentWatchRecyclerView: RecyclerView? get() = view?.findViewById(R.id.recent_watch_recycler_view)

    private val dramaViewPager: ViewPager2? get() = view?.findViewById(R.id.drama_view_pager)
    private val tabLayout: TabLayout? get() = view?.findViewById(R.id.drama_tab_layout)

    private val withdrawTv: TextView? get() = view?.findViewById(R.id.withdraw_tv)
    private val pageLoadingView: View? get() = view?.findViewById(R.id.page_loading)

    private val userLevelCl: ViewGroup? get() = view?.findViewById(R.id.user_level_cl)
    private val userHeadIv: ImageView? get() = view?.findViewById(R.id.user_head_iv)
    private val userLevelNumTv: TextView? get() = view?.findViewById(R.id.user_level_num_tv)
    private val userLevelTextTv: TextView? get() = view?.findViewById(R.id.user_level_text_tv)

    private val myPocketTextTv: TextView? get() = view?.findViewById(R.id.my_pocket_text_tv)
    private val amountUnitTv: TextView? get() = view?.findViewById(R.id.amount_unit_tv)
    //endregion

    private val recentWatchList = mutableListOf<DramaItem2>()
    /**
     * Heat categories from the presenter; each entry becomes one tab and one pager page, so tab
     * and page positions index this list.
     */
    private val dramaListByHeatList = mutableListOf<DramaItem>()
    private var fragments: HashMap<Int, DramaHomeDetailFragment> = hashMapOf()
    /**
     * Returns the cached page for a position, or else a new DramaHomeDetailFragment for that
     * category's typeName whose dramaList is set to this fragment's category list; position must
     * be within dramaListByHeatList.
     */
    private fun getCacheFragment(position: Int): Fragment {
        return fragments[position] ?: DramaHomeDetailFragment.newInstance(dramaListByHeatList[position].typeName).apply {
            dramaList = dramaListByHeatList
        }
    }

    /**
     * Tab widths set in initTabLayout: dp80 for the first tab, dp69 for middle tabs, dp49 for the
     * last.
     */
    private val dp80 = DimenUtil.dimenPixelSize(R.dimen.gz_dp_80)
    private val dp69 = DimenUtil.dimenPixelSize(R.dimen.gz_dp_69)
    private val dp49 = DimenUtil.dimenPixelSize(R.dimen.gz_dp_49)

    /**
     * Recent-watch holders that are currently bound; onResume and scroll-stop events are forwarded
     * to each of them.
     */
    private val pageItemViewHolder: MutableList<BaseViewHolder> = mutableListOf()

    /**
     * Stores the presenter in the field and registers this fragment as its callback, so the
     * presenter's results arrive in the callback methods below.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        return presenter.apply { callback = this@DramaHomeFragment }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * Registers for EventBus before requesting data, then shows the page loader until the category
     * callback hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        initView()
        showLoading()
        requestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Re-requests balance, watch history, user info and user level on every resume, so returning
     * from the player updates the strip and the amounts.
     */
    override fun onResume() {
        super.onResume()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()
        presenter.loadUserInfo(true)
        presenter.checkAndRefreshUserLevel()

        //更新可见的View
        pageItemViewHolder.forEach { it.onResume() }
    }

    private fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // A ClassicsHeader is set as the pull-down header before the refresh listener is attached.
        refreshLayout?.let {
            val classicsHeader = ClassicsHeader(context)
            it.setRefreshHeader(classicsHeader)
        }

        // A pull re-runs both initial requests; the flag lets the first callback that follows end
        // the refresh animation.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchLl?.setOnClickListener {
            SearchReporter.trackSearchEntry()
            activity?.let { it1 -> DramaSearchActivity.startActivity(it1) }
        }
        // showDialog stays true unless the host activity passes EnvironmentChecker and the app's
        // bundle id equals the decoded string; only when it stays true is fetchUserInfoIfLoggedIn
        // called.
        userLevelCl?.setOnClickListener {
            var showDialog = true
            activity?.let {
                val bundleId = ComponentManager.getInstance().getProvider().getAppInfo().getBundleId()
                if (EnvironmentChecker.matchesExpectedName(it) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == bundleId) {
                    showDialog = false
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

            if (showDialog) {
                presenter.fetchUserInfoIfLoggedIn()
            }

        }
        withdrawTv?.setOnClickListener {
            DataCenter.sharedInstance().requestWithdraw(DramaHomeFragmentInitViewClosure4x1(this))
        }

        initRecentWatchRecyclerView()
    }

    /**
     * Returns early if the recycler is not in the layout; otherwise sets up a horizontal list
     * backed by recentWatchList.
     */
    private fun initRecentWatchRecyclerView() {
        val recyclerView = recentWatchRecyclerView ?: return
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {
            override fun getItemCount(): Int {
                return recentWatchList.size
            }

            // Removing before adding keeps each holder in the tracking list only once, even when
            // the same holder is bound again for another position.
            override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                holder.onBind(recentWatchList[position], position)
                pageItemViewHolder.remove(holder)
                pageItemViewHolder.add(holder)
            }

            // Each new holder is tracked at creation and is given the parent RecyclerView.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolder {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                return RecentWatchHolder(itemView).apply {
                    pageItemViewHolder.add(this)
                    this.recyclerView = recyclerView
                }
            }

            // Untracked when recycled, so signals go only to holders that still show an item.
            override fun onViewRecycled(holder: RecentWatchHolder) {
                super.onViewRecycled(holder)
                pageItemViewHolder.remove(holder)
            }
        }
        //滑动逻辑，以recyclerView为准
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Fires onScrollStop once per scroll, on the move into IDLE from any other state; the
            // stored last state starts at -1, so the first IDLE report also counts.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                    pageItemViewHolder.forEach { it.onScrollStop() }
                }
                recyclerViewOnScrollStateChangedLastState = newState
            }
        })
        recyclerView.adapter = recentWatchAdapter
        recyclerView.setHasFixedSize(true)
        val dp8 = DimenUtil.dimenPixelSize(R.dimen.gz_dp_8)
        // Spacing is 8dp, 12dp and 8dp, with both 8dp arguments taken from one lookup.
        recyclerView.addItemDecoration(SpaceItemDecoration(dp8, DimenUtil.dimenPixelSize(R.dimen.gz_dp_12), dp8))
    }

    private var recyclerViewOnScrollStateChangedLastState = -1
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Runs after each category callback, so it must be repeatable: it sets a new pager adapter and
     * swaps in a fresh mediator and tab listener every time.
     */
    private fun initTabLayout() {
        tabLayout?.let {

            for (i in dramaListByHeatList.indices) {
                val tab = it.newTab().apply {
                    view.setOnLongClickListener { true }
                    view.setOnClickListener {
                    }
                }
                it.addTab(tab)
            }
        }

        dramaViewPager?.let {
            // Keeps one page on either side of the current page alive while swiping.
            it.offscreenPageLimit = 1
            // The adapter is tied to this fragment's lifecycle and sizes itself from
            // dramaListByHeatList, so the list must be filled before this runs.
            it.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }

        if (tabLayout != null && dramaViewPager != null) {
            // The previous mediator and selection listeners are removed first, otherwise repeated
            // refreshes would stack listeners and bind old mediators to the pager.
            tabLayoutMediator?.detach()
            tabLayout?.clearOnTabSelectedListeners()
            tabLayoutMediator = TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
                tab.text = dramaListByHeatList[position].typeName
                tab.setCustomView(R.layout.gz_drama_home_tab)
                tab.customView?.let {
                    val tabContent: RelativeLayout = it.findViewById(R.id.tab_content)
                    val line: View = it.findViewById(R.id.line)
                    // Chooses the tab layout by position; for example with three categories, tab 0
                    // is left-aligned at 80dp with its divider, tab 1 is centred at 69dp, and tab
                    // 2 is right-aligned at 49dp with the divider hidden. With a single category
                    // only the first branch runs.
                    if (position == 0) {
                        ((tabContent.layoutParams as FrameLayout.LayoutParams)).gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                        it.layoutParams.width = dp80
                        line.visibility = View.VISIBLE
                    } else if (position == (dramaListByHeatList.size - 1)) {
                        ((tabContent.layoutParams as FrameLayout.LayoutParams)).gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                        it.layoutParams.width = dp49
                        line.visibility = View.INVISIBLE
                    } else {
                        ((tabContent.layoutParams as FrameLayout.LayoutParams)).gravity = Gravity.CENTER
                        it.layoutParams.width = dp69
                        line.visibility = View.VISIBLE
                    }
                    it.requestLayout()
                }
                // Styles the first tab as selected when the tab is created; later changes come
                // from the selection listener.
                updateTabTextView(tab, position == 0)
            }.apply { attach() }

            // Switches the bold style, colour and underline between tabs as the selection changes,
            // and reports each selection to Sensors Data.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                @SensorsDataInstrumented
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }

                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { updateTabTextView(it, false) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

        }
    }

    /**
     * Requests the heat categories and the user mode; the results arrive in
     * allDramaListByHeatTypeCallback and userModeCallback.
     */
    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
        presenter.requestUserMode()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Called by the category, balance and history callbacks, so whichever returns first after a
     * pull ends the refresh.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Replaces the categories, rebuilds tabs and pages, hides the page loader, and then takes the
     * search hint from the top item.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()

        hideLoading()

        setNumOneDramaName(dramaTypeList)
    }

    /**
     * Needs a non-empty first category whose first item has a non-empty title; that title becomes
     * DramaUtil.source and the search bar text, and in any other case both stay unchanged.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaItem>) {
        if (dramaTypeList.isNotEmpty()) {
            val items: MutableList<DramaItem2>? = dramaTypeList[0].items
            if (!items.isNullOrEmpty()) {
                val title: String? = items[0].gzdpDrama.title
                if (!title.isNullOrEmpty()) {
                    DramaUtil.source = title
                    searchTv?.text = title
                }
            }
        }
    }

    override fun balanceInfoCallback(info: UserData.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        amountTv?.text = info.showBalance
    }

    /**
     * Skips the update when the first history item has the same dramaId and lastViewNo as the
     * shown first item, so repeated resumes do not rebind the strip for the same history head.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem2>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        if (dramaList.isNotEmpty() && recentWatchList.size > 0
            && recentWatchList[0].dramaId == dramaList[0].dramaId
            && recentWatchList[0].lastViewNo == dramaList[0].lastViewNo
        ) {
            return
        }

        // Removes every old item and then inserts the new ones, with matching range notifications;
        // for example, showing 3 items and then receiving 5 gives remove(0,3) followed by
        // insert(0,5).
        if (recentWatchList.isNotEmpty()) {
            val recentWatchSize = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, recentWatchSize)
        }

        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }

        // An empty history, including one that empties a strip that showed items, hides both the
        // title and the list.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Selected tabs get bold text, one decoded colour and a visible underline; unselected tabs get
     * normal text, another decoded colour and an invisible underline. It does nothing for tabs
     * without a custom view.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.let {
            if (isSelect) {
                val tvTabTitle: TextView = it.findViewById(android.R.id.text1)
                val tvLine: View = it.findViewById(R.id.under_line)
                tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTabTitle.setTextColor(
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
                tvLine.visibility = View.VISIBLE

            } else {
                val tvTabTitle: TextView = it.findViewById(android.R.id.text1)
                val tvLine: View = it.findViewById(R.id.under_line)
                tvLine.visibility = View.INVISIBLE
                tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTabTitle.setTextColor(
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            }
        }
    }

    //region RecentWatchHolder
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy(DramaHomeFragmentRecentWatchHolderCoverRivClosure2(itemView))
        val titleTv: TextView? by lazy(DramaHomeFragmentRecentWatchHolderTitleTvClosure2(itemView))
        val watchedNoTv: TextView? by lazy(DramaHomeFragmentRecentWatchHolderWatchedNoTvClosure2(itemView))
        val totalNoTv: TextView? by lazy(DramaHomeFragmentRecentWatchHolderTotalNoTvClosure2(itemView))

        @SuppressLint("")
        override fun onBind(item: DramaItem2, i: Int) {
            super.onBind(item, i)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Module order and the click position are one-based, so the first card reports 1.
            moduleOrder = i + 1
            CoverImageLoader.loadImage(itemView.context, coverRiv, item.gzdpDrama.coverImage)
            titleTv?.text = item.gzdpDrama.title
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = item.gzdpDrama.totalEpisodes.toString() + ""
            itemView.tag = i
            itemView.setOnClickListener { v ->
                val dramaPosition = i + 1
                DramaTracker.trackEvent2(
                    item, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    dramaPosition
                )

                // Opens the player for this dramaId, passing the one-based position and an empty
                // string argument.
                v?.let { DramaPlayActivity.start(item.dramaId.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaPosition, "", itemView.context) }
            }
        }

    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: BalanceRefreshEvent) {
        presenter?.requestBalanceInfo()
    }

    /**
     * Adds the refresh layout's top to the recent-watch title's top, and counts either as 0 when
     * its view is absent.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    /**
     * The user-level block is shown only when DataCenter finds the lottery flag in the user mode.
     */
    override fun userModeCallback(userMode: String?) {
        if (DataCenter.sharedInstance().containsLotteryFlag(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = "" + userLevel
    }

    /**
     * With a null or empty URL the default head icon is shown; otherwise Glide loads the URL with
     * a circle crop.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let {
                Glide.with(it.context).load(userIconUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(it)
            }
        }
    }
}
