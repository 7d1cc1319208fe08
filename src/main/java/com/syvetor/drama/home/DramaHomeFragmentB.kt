/*
 * Builds a screen with a pull-to-refresh container, a search entry, a balance view, a horizontal
 * "recent watch" list and a ViewPager2 of detail pages driven by a TabLayout. onViewCreated sets
 * up the views, shows the loading view and asks the presenter for the typed drama list.
 * allDramaListByHeatTypeCallback stores that list in dramaListByHeatList, which the tabs, the
 * pager adapter and every DramaHomeDetailFragmentB then share. Each onResume asks the presenter
 * for watch history, which arrives in dramaListHistoryCallback and fills recentWatchList for the
 * horizontal adapter. The isRefresh flag ties a pull-to-refresh gesture to whichever presenter
 * callback comes back next.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.CoverImageLoader
import unnamed.DimenUtil
import unnamed.DramaDataStore
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.SearchReporter
import unnamed.StatusBarUtils2
import unnamed.StringDecoder
import unnamed.UserData
import unnamed.DramaHomeView
import unnamed.DramaHomeView2

class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, DramaHomeView2 {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Creates the presenter and sets this fragment as its callback, so presenter results come back
     * through the *Callback methods below. The presenter field is read non-null by requestData and
     * onResume, so this must run before them.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter().apply {
            callback = this@DramaHomeFragmentB
        }
        return presenter!!
    }

    /**
     * Every view getter below looks the view up again on each access through the fragment's root
     * view. Each yields null before the view exists or after it is destroyed, which is why callers
     * use safe calls.
     */
    private val refreshLayout
        get() = view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    private val searchIconV
        get() = view?.findViewById<View>(R.id.search_icon_v)
    private val recentWatchTitleTv
        get() = view?.findViewById<TextView>(R.id.recent_watch_title_tv)
    private val recentWatchRecyclerView
        get() = view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)
    private val dramaViewPager
        get() = view?.findViewById<ViewPager2>(R.id.drama_view_pager)
    private val tabLayout
        get() = view?.findViewById<TabLayout>(R.id.drama_tab_layout)
    /**
     * Set when the user pulls to refresh, so that the next presenter callback knows to close the
     * refresh header.
     */
    private var isRefresh = false
    private val pageLoadingView
        get() = view?.findViewById<View>(R.id.page_loading)
    private val dramaBalanceView
        get() = view?.findViewById<DramaBalanceView>(R.id.drama_balance_view)
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? = null
    private val recentWatchList: MutableList<DramaItem2> = ArrayList()
    private val dramaListByHeatList: MutableList<DramaItem> = ArrayList()
    /**
     * Map looked up by getCacheFragment for a detail page at a given pager position.
     */
    private var fragments = hashMapOf<Int, DramaHomeDetailFragmentB>()
    /**
     * Pixel sizes are read once when the fragment is constructed. dp73 and dp56 are the fixed tab
     * widths used when the even-spacing layout does not apply.
     */
    private val dp73 = DimenUtil.dimenPixelSize(R.dimen.gz_dp_73)
    private val dp56 = DimenUtil.dimenPixelSize(R.dimen.gz_dp_56)
    private val dp49 = DimenUtil.dimenPixelSize(R.dimen.gz_dp_49)
    /**
     * View holders that are currently bound, in both the recent-watch list and the detail pages.
     * They receive onScrollStop when scrolling ends and onResume when the fragment resumes.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()
    /**
     * Last scroll state seen. It starts at -1 so the first IDLE event counts as a change into
     * idle.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Returns the map entry for the position if one exists. Otherwise it builds a new detail
     * fragment from the typeName at that index and hands it the shared list. The position must be
     * a valid index into dramaListByHeatList.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments[position]
        if (fragment == null) {
            val id = dramaListByHeatList[position].typeName
            fragment  = DramaHomeDetailFragmentB.newInstance(id, position)
            fragment.dramaList = dramaListByHeatList
        }
        return fragment
    }

    /**
     * Sets up the horizontal recent-watch list: its adapter, a scroll listener that tells holders
     * when scrolling stops, and item spacing.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.run {
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>() {

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
                        : DramaHomeFragment.RecentWatchHolder {
                    val holder =  DramaHomeFragment.RecentWatchHolder(
                        LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_holder_recent_watch, parent, false))
                    // Each new holder is tracked and given a reference to this RecyclerView.
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = this@run
                     return holder
                }

                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(
                    holder: DramaHomeFragment.RecentWatchHolder,
                    position: Int
                ) {
                    holder.onBind(recentWatchList[position], position)

                    // Removing and then adding keeps at most one entry per holder, even when a
                    // holder is rebound, and moves it to the end of the list.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    // A recycled holder no longer shows data, so it stops getting onScrollStop and
                    // onResume.
                    pageItemViewHolder.remove(holder)
                }

            }
            addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on the change into IDLE. For example, DRAGGING→SETTLING→IDLE
                    // calls onScrollStop once, and a repeated IDLE does not call it again.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            this.adapter = recentWatchAdapter
            // The adapter only uses range notifications, so a fixed size lets item changes skip a
            // full re-measure of the list.
            this.setHasFixedSize(true)
            this.addItemDecoration(
                SpaceItemDecoration(
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_8),
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_12),
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_8)
                )
            )
        }
    }

    /**
     * Builds the tabs and pager from dramaListByHeatList, so it must run after that list is
     * filled. It is called again on each list callback, so it detaches the old mediator and clears
     * old listeners first.
     */
    fun initTabLayout() {
        val size = dramaListByHeatList.size
        tabLayout?.let {
            for (i in 0 until size) {
                val tab = it.newTab()
                // The long click is consumed and does nothing.
                tab.view.setOnLongClickListener {
                    return@setOnLongClickListener true
                }

                tab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                it.addTab(tab)
            }
        }
        dramaViewPager?.run {
            // Keeps one detail page on each side of the current page alive.
            offscreenPageLimit = 1
            // The adapter reads the shared list on each call, so its item count follows what the
            // list holds at that moment.
            adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun getItemCount() = dramaListByHeatList.size
                override fun createFragment(position: Int) = getCacheFragment(position)
            }
        }

        // With five or fewer tabs, the free width is split evenly between the titles. For example,
        // a width of 1000px and four titles whose text measures 400px in total gives (1000−400)/4
        // = 150px of left margin for every tab after the first.
        if (tabLayout != null && dramaViewPager != null) {
            val size =  dramaListByHeatList.size
            // Before the TabLayout is laid out its width is 0. Then tabPandding comes out at or
            // below 0, and the fixed-width branch is used instead.
            val tabWidth = tabLayout?.width ?: 0
            var tabPandding = 0
            // Despite its name, this holds the total measured width of all titles at 15dp text
            // size.
            var leftPadding = 0.0f
            if (size <= 5) {
                val paint = TextPaint()
                paint.textSize = DimenUtil.dimenPixelSize(R.dimen.gz_dp_15).toFloat()
                for ( one in dramaListByHeatList) {
                    leftPadding += paint.measureText(one.typeName)
                }
                //计算出tabPandding
                if (size > 0) {
                    tabPandding = ((tabWidth - leftPadding) / size).toInt()
                }
            }
            tabLayout?.let { it ->
                tabLayoutMediator?.detach()
                it.clearOnTabSelectedListeners()
                dramaViewPager?.let { viewPager ->
                    tabLayoutMediator = TabLayoutMediator(it, viewPager){
                        tab, position ->
                        tab.text = dramaListByHeatList[position].typeName
                        tab.setCustomView(R.layout.gz_drama_home_tab)
                        tab.customView?.run {
                            val tabContent = this.findViewById<RelativeLayout>(R.id.tab_content)
                            val line = this.findViewById<View>(R.id.line)
                            line.visibility = View.GONE
                            // Even spacing: tabs wrap their content, and every tab except the
                            // first gets the computed left margin.
                            if (size <= 5 && tabPandding > 0 && leftPadding > 0) {
                                if (position == 0) {
                                    (tabContent.layoutParams as FrameLayout.LayoutParams).also {
                                        it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                    }
                                } else {
                                    (tabContent.layoutParams as FrameLayout.LayoutParams).also {
                                        it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                        it.leftMargin = tabPandding
                                    }
                                }
                            } else {
                                if (position == 0) {
                                    (tabContent.layoutParams as FrameLayout.LayoutParams).also {
                                        it.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                                    }
                                    this.layoutParams.width = dp73
                                } else {
                                    (tabContent.layoutParams as FrameLayout.LayoutParams).also {
                                        it.gravity = Gravity.CENTER
                                    }
                                    this.layoutParams.width = dp56
                                }
                            }

                            this.requestLayout()
                        }
                        // Styles the first tab as selected and the others as unselected when their
                        // views are first bound.
                        updateTabTextView(tab, position == 0)
                    }.apply { attach() }
                }
                it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        //选中
                        tab?.let { updateTabTextView(it, true) }
                        // The selection is reported to the analytics helper after the styling is
                        // updated.
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        //未选中
                        tab?.let { updateTabTextView(it, false) }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }
        }
    }

    /**
     * Switches a tab's custom view between the selected style (bold, under_line visible) and the
     * unselected style (normal, under_line INVISIBLE so the height stays the same). Tabs without a
     * custom view are left alone.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {

        tab.customView?.let { customView->
            if (isSelect) {
                val titleTv = customView.findViewById<TextView>(android.R.id.text1)
                val underLine = customView.findViewById<View>(R.id.under_line)
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                titleTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLine.visibility = View.VISIBLE
            } else {
                val titleTv = customView.findViewById<TextView>(android.R.id.text1)
                val line = customView.findViewById<View>(R.id.under_line)
                line.visibility = View.INVISIBLE
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                titleTv.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Wires up the refresh header, the search entry and the recent-watch list. It also pushes the
     * balance view below the status bar by using the status bar height as its top margin.
     */
    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.let {
            it.setRefreshHeader(ClassicsHeader(context))
        }
        // A pull reloads the typed list through the presenter and marks the refresh so a later
        // callback can finish it.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }

        searchIconV?.setOnClickListener {
            SearchReporter.trackSearchEntry()
            // The search screen is opened only while the fragment is attached to an activity.
            activity?.let { it1 ->
                DramaSearchActivity.startActivity(it1)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
        dramaBalanceView?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).also { lp ->
                lp.topMargin = StatusBarUtils2.getStatusBarHeight(resources)
            }
            it.requestLayout()
        }
    }

    /**
     * The result comes back asynchronously through allDramaListByHeatTypeCallback.
     */
    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Closes the refresh header only when a pull started the load, then resets the flag so a later
     * callback does not close it again.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    override fun layoutResID() = R.layout.gz_drama_home_fragment_b

    override fun balanceInfoCallback(info: UserData.BalanceInfo) {

    }

    override fun userModeCallback(userMode: String?) {
    }

    override fun userBindInfoCallback(userIconUrl: String?) {
    }

    override fun userLevelCallback(userLevel: Int) {
    }


    /**
     * Replaces the shared list in place rather than swapping it for a new one, so the pager
     * adapter and existing detail fragments keep seeing the same list object. Which path runs next
     * depends on the operate mode from OperateModeUtil.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)

        OperateModeUtil.getInstance().getAllOperateMode { operateMode, currentOperationType ->
            when {
                // In this mode, tab setup is handed to the DataCenter fetch closure. This branch
                // does not call initTabLayout or hideLoading itself.
                currentOperationType == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT -> {
                    DataCenter.sharedInstance().fetchData(DramaHomeFragmentBAllDramaListByHeatTypeCallbackClosure1x1(this))
                }
                operateMode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                    // The other two branches act the same way: they refresh DramaDataStore on the
                    // shared executor, then build the tabs and hide the loading view on the
                    // current thread.
                    ComponentManager.getInstance().getExecutor().execute {
                        DramaDataStore.refresh()
                    }
                    initTabLayout()
                    hideLoading()
                }
                else -> {
                    ComponentManager.getInstance().getExecutor().execute {
                        DramaDataStore.refresh()
                    }
                    initTabLayout()
                    hideLoading()
                }
            }
        }
    }

    /**
     * Brings the recent-watch list up to date with history from the presenter. This runs on every
     * resume, because onResume requests the history each time.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem2>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        //如果和本地记录的最新剧目一致则不刷新内容
        if (!dramaList.isNullOrEmpty() && recentWatchList.size > 0
            && recentWatchList[0].dramaId == dramaList[0].dramaId
            && recentWatchList[0].lastViewNo == dramaList[0].lastViewNo) {
            return
        }
        // The old rows are cleared and reported as a removed range before the new rows are
        // inserted, so the adapter's count always matches recentWatchList.
        if (!recentWatchList.isNullOrEmpty()) {
            val removedCount = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, removedCount)
        }
        val addCount =  dramaList.size
        if (addCount != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, addCount)
        }
        // The title and list are hidden together when there is no history, and shown together
        // otherwise.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Adds the refresh container's top to the recent-watch title's top within its parent. For
     * example, 0 + 120 gives 120px. A missing view counts as 0.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top?: 0)
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * On every resume, it asks for history again, forwards onResume to each bound holder and
     * refreshes the balance view.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestDramaListHistory()
        pageItemViewHolder.forEach {
            it.onResume()
        }
        dramaBalanceView?.refresh()
    }

    /**
     * The views must be initialised before showLoading and requestData, because the callbacks that
     * follow use the refresh layout, the tabs and the pager.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }
    /**
     * A row of the recent-watch list. Its child views are looked up lazily the first time they are
     * used.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        //封面
        val coverRiv: ImageView? by lazy(DramaHomeFragmentBRecentWatchHolderCoverRivClosure2(itemView))
        //标题
        val titleTv: TextView? by lazy(DramaHomeFragmentBRecentWatchHolderTitleTvClosure2(itemView))
        //已看集数
        val watchedNoTv: TextView? by lazy(DramaHomeFragmentBRecentWatchHolderWatchedNoTvClosure2(itemView))
        //总集数
        val totalNoTv: TextView? by lazy(DramaHomeFragmentBRecentWatchHolderTotalNoTvClosure2(itemView))
        @SuppressLint("")
        override fun onBind(data: DramaItem2, i: Int) {
            super.onBind(data, i)
            this.moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // moduleOrder is 1-based: the holder at adapter position 0 gets 1.
            this.moduleOrder = i + 1
            CoverImageLoader.loadImage(
                itemView.context,
                coverRiv,
                data.gzdpDrama.coverImage
            )
            titleTv?.text = data.gzdpDrama.title
            // The watched and total episode counts are turned into strings by concatenation.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data.lastViewNo + ""
            totalNoTv?.text = "" + data.gzdpDrama.totalEpisodes + ""
            // The position is stored in the view's tag.
            itemView.tag = i
            itemView.setOnClickListener {
                // The same 1-based number is sent to the tracker and passed to
                // DramaPlayActivity.start along with the drama id as a string.
                val no = i + 1
                var item = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.trackEvent2(
                    data,
                    item,
                    no
                )

                it?.let {
                    DramaPlayActivity.start(data.dramaId.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), no, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
