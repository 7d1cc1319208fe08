/*
 * Shows a full-screen tip for new users: a horizontally paged carousel of recommended dramas, a
 * free-watch button and an optional auto-play countdown. Binding a Listener starts the flow.
 * requestData fetches the recommendation list and passes its ids on. onRecommendLoaded then builds
 * the pager, adjusts the button margin, reports onShow and may start the countdown. A button tap,
 * an item tap or the end of the countdown each stop the countdown, record tracking events and ask
 * needAd; the countdown path then picks showDrama for an ad load or goToWatch for direct playback.
 * recommendList, dramaItems and currentIndex are shared state read by index throughout, and the
 * outcome reaches the listener through onFinish.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdRequest2
import unnamed.CoverImageLoader
import unnamed.DramaDataStore
import unnamed.DimenUtil
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.NewUserAdLoader
import unnamed.StringDecoder
import unnamed.UserData

/**
 * A FrameLayout that inflates its own layout into itself in init; the JvmOverloads defaults let it
 * be built from code with only a context or inflated from XML.
 */
class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyles: Int = 0
) :
    FrameLayout(context, attr, defStyles) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Set only through enableTimeOut; refreshFreeGetButton reads it to decide whether the
     * countdown label and timer are used at all.
     */
    private var timeOutEnabled = false
    /**
     * Public to read but written only by bindListener, so every listener call below does nothing
     * until a listener is bound.
     */
    var listener: Listener? = null
        private set
    /**
     * Resolved on each access: the context itself if it is an Activity, otherwise whatever
     * ActivityUtils finds for it, which may be null; showLoadingDialog asserts it is non-null.
     */
    internal val activity: Activity?
        get() = (if (context is Activity) context as Activity else null)
            ?: ActivityUtils.getActivityByContext(context)
    /**
     * Auto-play delay in seconds, copied from the fast-ad config's autoPlayDramaSec in
     * refreshFreeGetButton; zero or less means no countdown is shown.
     */
    internal var countdown = 0.0
    private var loadingDialog: CoverPageLoadingDialog? = null
    /**
     * Replaced by a fresh loader each time showDrama takes the ad-loading branch.
     */
    internal var adLoader: NewUserAdLoader? = null
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    /**
     * The RecyclerView inside the ViewPager2, kept by setupViewPager so the page-change callback
     * can look up view holders by adapter position.
     */
    internal var pagerRecycler: RecyclerView? = null

    /**
     * Assigned in init to the inflate result, which is this view because the layout is attached to
     * it; the lazy lookups below search its children and must not be touched before init runs.
     */
    internal lateinit var rootView: View
    private val tipRootCl: ViewGroup? by lazy { rootView.findViewById(R.id.tip_root_cl) }
    private val viewPager: ViewPager2? by lazy { rootView.findViewById(R.id.view_pager) }
    private val freeGetBtnCl: View? by lazy { rootView.findViewById(R.id.free_get_btn_cl) }
    internal val freeGetTv: TextView? by lazy { rootView.findViewById(R.id.free_get_tv) }
    private val titleCl1Tv: TextView? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl1) }
    internal val videoIconIv: ImageView? by lazy { rootView.findViewById(R.id.video_icon_iv) }
    internal val titleCl: ViewGroup? by lazy { rootView.findViewById(R.id.drama_new_user_tip_title_cl) }
    internal val timeOutTv: TextView? by lazy { rootView.findViewById(R.id.free_get_btn_time_out_tv) }

    /**
     * One entry per page, since getItemCount returns its size; dramaItems may be shorter, so every
     * read of dramaItems checks its size first.
     */
    internal val recommendList = arrayListOf<UserData.ConfigInfo.RecommendDramaConfig>()
    internal val dramaItems = arrayListOf<DramaItem2?>()
    /**
     * Page shown first; requestData sets it to the last entry whose center is 1, otherwise it
     * stays 1.
     */
    internal var startIndex = 1
    /**
     * Guards the ad load in showDrama: only the caller that flips it from false to true starts a
     * load, and resetLoading clears it again.
     */
    internal val loadingFlag = AtomicBoolean(false)
    private var timerDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null
    /**
     * True until the first page selection, which only clears it; every later selection records the
     * popup tracking.
     */
    internal var skipTrack = true

    /**
     * Index of the selected page, written in onPageSelected; tracking reports it 1-based as
     * currentIndex + 1.
     */
    internal var currentIndex = 0

    /**
     * The layout is inflated first because every lazy view lookup used below depends on rootView.
     */
    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, this, true)
        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleCl1Tv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 拦截根布局点击，避免穿透
        tipRootCl?.setOnClickListener { }
        // Two independent async lookups set the button text and the title style; for source type 1
        // the text is left to NewUserTipViewClosure2x1, run from a further guide-test callback.
        DataCenter.getInstance().getDramaSourceType { dramaSource ->
            if (dramaSource == 1) {
                DataCenter.getInstance().getWithdrawGuideTest(NewUserTipViewClosure2x1(this))
            } else {
                freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // Group 1004 enables the countdown and uses the second title background; any other group
        // disables it. Only the flag is set here, the timer itself starts later in
        // refreshFreeGetButton.
        DataCenter.getInstance().getWithdrawGuideTest { abTest ->
            if (UserUtil.isCode1004(abTest)) {
                enableTimeOut(true)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else {
                enableTimeOut(false)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }
        // The video icon beside the button mirrors needAd's answer.
        needAd { showIcon ->
            if (showIcon) {
                videoIconIv?.visibility = View.VISIBLE
            } else {
                videoIconIv?.visibility = View.GONE
            }
        }
        // A tap stops any running countdown before reporting, so autoPlay cannot fire after the
        // user has chosen.
        freeGetBtnCl?.setOnClickListener {
            disposeCountdown()
            listener?.onClick()
            // Stays null when dramaItems has no entry at the selected index; the tracking calls
            // then receive null.
            var curData: DramaItem2? = null
            if (currentIndex < dramaItems.size) {
                curData = dramaItems[currentIndex]
            }
            DramaTracker.trackPopup51(
                curData,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentIndex + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaDataStore.trackEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                curData
            )
            needAd(NewUserTipViewClosure5x1(this))
        }
        // Black navigation bar while the tip is up; goToWatch sets it to white when the flow ends.
        // Applied only when the context is itself an Activity.
        if (context is Activity) {
            BarUtils.setNavBarColor(
                context,
                ContextCompat.getColor(context, R.color.color_000000)
            )
        }
    }

    /**
     * Gives the button a gap above it only when some page will show a text line, matching the text
     * choice in NewUserTipHolder.onBind. Example: source type 2 with every recommendation empty
     * gives margin 0, while source type 1 with one item whose description is set gives gz_dp_20.
     */
    private fun updateTopMargin(
        dramaSourceType: Int,
        recommendList: List<UserData.ConfigInfo.RecommendDramaConfig>
    ) {
        var allIsEmpty: Boolean

        // 步骤1: 检查 recommendList 中是否所有元素的 desc 都为空（空列表也视为都为空）
        allIsEmpty = recommendList.all { TextUtils.isEmpty(it.recommendation) }

        // 步骤2: 来源类型为 1 时，dramaItems 中任一项的 scriptInfo.description 不为空，则不算都为空
        if (dramaSourceType == 1 && allIsEmpty) {
            val anyIsNotEmpty = dramaItems.any {
                !TextUtils.isEmpty(it?.gzdpDrama?.description)
            }

            if (anyIsNotEmpty) {
                allIsEmpty = false
            }
        }

        // The cast throws if the parent's layout params are not MarginLayoutParams; reassigning
        // layoutParams after the edit requests a new layout.
        freeGetBtnCl?.let { view ->
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            if (allIsEmpty) {
                layoutParams.topMargin = 0 // 都为空，间隔设为 0
            } else {
                layoutParams.topMargin = DimenUtil.dimenPixelSize(R.dimen.gz_dp_20) // 不全为空，使用 gz_dp_20 的间隔
            }
            view.layoutParams = layoutParams
        }
    }

    /**
     * An empty result ends the flow at once with onFinish(false) and no pager is ever built.
     */
    private fun requestData() {
        DataCenter.getInstance().getNewUserRecommend { bean ->
            if (bean.isEmpty()) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                listener?.onFinish(this, false)
                return@getNewUserRecommend
            }

            // The new list replaces any earlier one, so a repeated fetch does not append duplicate
            // pages.
            recommendList.clear()
            recommendList.addAll(bean)

            // Ids are collected in list order; startIndex ends up as the last flagged index, e.g.
            // center values [0, 1, 1] give startIndex 2.
            val ids = arrayListOf<String>()
            bean.forEachIndexed { index, e ->
                e.id.let {
                    ids.add(it)
                }
                if (e.center == 1) {
                    startIndex = index
                }
            }

            // The ids and the source type are handed on together to
            // NewUserTipViewRequestDataClosure1x1.
            DataCenter.getInstance().getDramaSourceType(NewUserTipViewRequestDataClosure1x1(ids, this))
        }
    }

    /**
     * Lets showDrama start another ad load and cancels the pending loading-dialog timer,
     * dismissing the dialog if one exists.
     */
    internal fun resetLoading() {
        loadingFlag.set(false)
        dismissPendingWork()
    }

    /**
     * Shared by resetLoading and detach; disposing the timer before its 500 ms elapse means the
     * loading dialog never appears.
     */
    private fun dismissPendingWork() {
        timerDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * Answers asynchronously: the boolean that NewUserTipViewNeedAdClosure derives from the
     * guide-test result is passed to callback.
     */
    internal fun needAd(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().getWithdrawGuideTest(NewUserTipViewNeedAdClosure(callback))
    }

    internal fun startCountdown() {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + countdown + ""
        // Ticks once per second on the main thread, the first tick arriving one second after the
        // call.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tickCountdown(it) }
    }

    /**
     * it counts ticks from 0, so remain = countdown - 1 - it. With countdown 5 the label reads 4,
     * 3, 2, 1, 0, and on the fifth tick, five seconds in, the timer is disposed and autoPlay runs.
     * A fractional value is truncated: 3.5 shows 2 on the first tick.
     */
    private fun tickCountdown(it: Long) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + it
        val remain = (countdown - 1 - it).toInt()
        timeOutTv?.text = "$remain${
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }"
        if (remain <= 0) {
            disposeCountdown()
            autoPlay()
        }
    }

    /**
     * Called from every tap handler, the end of the countdown and detach; disposing an already
     * disposed RxJava subscription has no effect.
     */
    internal fun disposeCountdown() {
        countdownDisposable?.dispose()
    }

    /**
     * Waits 500 ms before showing the loading dialog, so a resetLoading within that time cancels
     * it before any dialog shows.
     */
    internal fun startDelayedDialog() {
        timerDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showLoadingDialog() }
    }

    /**
     * The dialog is created once and reused for later shows; activity!! throws if no Activity can
     * be found for this view's context.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = CoverPageLoadingDialog(
                activity!!,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), true, false
            )
        }
        loadingDialog?.show()
    }

    /**
     * Runs when the countdown reaches zero: reports onAutoTrigger, records the same popup tracking
     * as a button tap, then goes to showDrama when needAd answers true and goToWatch otherwise.
     */
    private fun autoPlay() {
        listener?.onAutoTrigger()
        var curData: DramaItem2? = null
        if (currentIndex < dramaItems.size) {
            curData = dramaItems[currentIndex]
        }
        DramaTracker.trackPopup51(
            curData,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            currentIndex + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        DramaDataStore.trackEvent(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            curData
        )

        needAd {
            if (it) {
                showDrama()
            } else {
                goToWatch()
            }
        }
    }

    /**
     * Publishes the selected item as DataCenter.callback when dramaItems has one at currentIndex,
     * then branches on the guide-test group.
     */
    internal fun showDrama() {
        if (dramaItems.size > currentIndex) {
            DataCenter.getInstance().callback = dramaItems[currentIndex]
        }
        DataCenter.getInstance().getWithdrawGuideTest { abTest ->
            if (!UserUtil.isCode1002(abTest) && !UserUtil.isCode1004(abTest)) {
                val adRequest = AdRequest2().apply {
                    context = activity
                    position = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                }
                adLoader = NewUserAdLoader(adRequest)
                if (loadingFlag.compareAndSet(false, true)) {
                    startDelayedDialog()
                    // The loader is read into a local so the listener and the load call use the
                    // same instance.
                    val loader = adLoader!!
                    loader.setListener(ShowDramaLoadCallback(this, loader))
                    loader.load()
                }
            } else {
                // Groups 1002 and 1004 skip the direct load; the group and the fast-ad config go
                // to NewUserTipViewShowDramaAClosure1x1.
                DataCenter.getInstance().getFastAdConfig(NewUserTipViewShowDramaAClosure1x1(this, abTest))
            }
        }
    }

    /**
     * Only source type 1 opens DramaPlayActivity, with the current item's drama id or "0" when it
     * is missing, and reports true; an index past dramaItems reports false. Any other source type
     * calls onCancel and reports false. Either way the navigation bar turns white before onFinish.
     */
    fun goToWatch() {
        DataCenter.getInstance().getDramaSourceType { dramaSource ->
            var showed = true
            if (dramaSource == 1) {
                if (currentIndex < dramaItems.size) {
                    val drama = dramaItems[currentIndex]
                    DramaPlayActivity.start(
                        "${drama?.gzdpDrama?.dramaId ?: 0L}",
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        currentIndex + 1,
                        "",
                        context
                    )
                } else {
                    showed = false
                }
            } else {
                listener?.onCancel()
                showed = false
            }
            if (context is Activity) {
                BarUtils.setNavBarColor(
                    context as Activity,
                    ContextCompat.getColor(context, R.color.color_ffffff)
                )
            }

            notifyResult(showed)
        }
    }

    /**
     * Route to listener.onFinish for every path here except the empty-data case in requestData;
     * result tells whether playback was started.
     */
    fun notifyResult(result: Boolean) {

        listener?.onFinish(this, result)
    }

    /**
     * Starts the flow: the first bind fetches data, while binding again after recommendList is
     * filled finishes at once with false instead of reloading.
     */
    fun bindListener(listener: Listener?) {
        this.listener = listener
        if (recommendList.isEmpty()) {
            requestData()
        } else {
            notifyResult(false)
        }
    }

    /**
     * Takes effect at the next refreshFreeGetButton, which onRecommendLoaded schedules after the
     * pager is shown.
     */
    fun enableTimeOut(enable: Boolean) {
        timeOutEnabled = enable
    }

    /**
     * With the countdown enabled, a non-null fast-ad config sets countdown; a null config keeps
     * the previous value. A positive value shows the whole seconds on the label and starts the
     * timer, which happens only when timeOutTv exists because the call sits inside its apply
     * block.
     */
    private fun refreshFreeGetButton() {
        if (timeOutEnabled) {
            DataCenter.getInstance().getFastAdConfig { toast ->
                if (toast != null) {
                    countdown = toast.autoPlayDramaSec
                }
                if (countdown > 0) {
                    timeOutTv?.apply {
                        visibility = View.VISIBLE
                        text = "${countdown.toInt()}${
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        }"
                        startCountdown()
                    }
                } else {
                    timeOutTv?.visibility = View.GONE
                }
            }
        } else {
            timeOutTv?.visibility = View.GONE
        }
    }

    /**
     * Shows the config's secondAdToast text in a DramaToastDialogView when it is non-empty; a null
     * config or a null or empty text shows nothing.
     */
    internal fun checkShowToast() {
        DataCenter.getInstance().getFastAdConfig { toast ->
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${toast?.secondAdToast}"
            toast?.secondAdToast?.let {
                if (it.isNotEmpty()) {
                    DramaToastDialogView(context).show(it, 1000L, 1000L)
                }
            }
        }
    }

    /**
     * Builds the pager, sets the button margin and reports onShow, then in a main-service task
     * records the exposure of the current page and sets up the countdown button.
     */
    internal fun onRecommendLoaded(
        dramaSourceType: Int,
        recommendList: List<UserData.ConfigInfo.RecommendDramaConfig>
    ) {
        setupViewPager()

        updateTopMargin(dramaSourceType, recommendList)

        listener?.onShow(this)
        var curData: DramaItem2? = null
        if (currentIndex < dramaItems.size) {
            curData = dramaItems[currentIndex]
        }

        // curData is taken before the task runs, while currentIndex + 1 is read when the task
        // executes, so a page change in between reports the new position with the old item.
        ComponentManager.getInstance()
            .getMainService()
            .executeTask {
                DramaTracker.trackPopup50(
                    curData,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    currentIndex + 1,
                    "",
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                DramaDataStore.trackExposure(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    curData
                )

                refreshFreeGetButton()
            }
    }


    /**
     * Builds the peeking carousel: gz_dp_70 padding on both sides of the inner RecyclerView with
     * clipToPadding off lets neighbouring pages show at the edges, and ViewPagerTransformer
     * shrinks them. The cast relies on child 0 of a ViewPager2 being its RecyclerView.
     */
    private fun setupViewPager() {
        viewPager?.let { pager ->
            // 1. 基础设置
            pager.offscreenPageLimit = 1
            val child: View = pager.getChildAt(0)
            val recyclerView = child as RecyclerView
            val padding = DimenUtil.dimenPixelSize(R.dimen.gz_dp_70)
            recyclerView.setPadding(padding, 0, padding, 0)
            recyclerView.clipToPadding = false
            pagerRecycler = recyclerView
            pager.setPageTransformer(ViewPagerTransformer())
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // currentIndex is updated before anything else so the masks and tracking below use
                // the new page.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val prevIndex = currentIndex
                    currentIndex = position

                    // 2. 隐藏上一页的遮罩，待布局刷新后再显示当前页的遮罩
                    pagerRecycler?.let { pagerView ->
                        val prevHolder = pagerView.findViewHolderForAdapterPosition(prevIndex) as? NewUserTipHolder
                        prevHolder?.hideCoverBg()

                        // Posting waits for the pending layout, since the new page's holder may
                        // not be found by position until then.
                        pagerView.post {
                            val currentHolder = pagerView.findViewHolderForAdapterPosition(currentIndex) as? NewUserTipHolder
                            currentHolder?.showCoverBg()
                        }
                    }

                    var curData: DramaItem2? = null
                    if (currentIndex < dramaItems.size) {
                        curData = dramaItems[currentIndex]
                    }

                    // 埋点
                    if (!skipTrack) {
                        // Popup tracking for user-visible page changes; the first selection is
                        // skipped by clearing skipTrack instead.
                        DramaTracker.trackPopup51(
                            curData,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1,
                            "",
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        DramaDataStore.trackEvent(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            curData
                        )
                    } else {
                        skipTrack = false
                    }
                    // This event is recorded on every selection, the first one included.
                    ComponentManager.getInstance().getMainService().executeTask {
                        DramaTracker.trackEvent1(
                            curData,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1
                        )
                    }
                }
            })

            // Page count follows recommendList, while cover and fallback text come from dramaItems
            // at the same position when that entry exists.
            adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {

                override fun getItemCount(): Int {
                    return recommendList.size
                }

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    var curData: DramaItem2? = null
                    if (position < dramaItems.size) {
                        curData = dramaItems[position]
                    }
                    // The handler captures the bound position, so the tracked item is the tapped
                    // page while the reported position is the selected page, currentIndex + 1.
                    holder.itemView.setOnClickListener {
                        disposeCountdown()
                        listener?.onClick()
                        var curItem: DramaItem2? = null
                        if (position < dramaItems.size) {
                            curItem = dramaItems[position]
                        }
                        DramaTracker.trackEvent2(
                            curItem,
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            currentIndex + 1
                        )
                        DramaDataStore.trackEvent(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            curItem
                        )
                        // Like the button, an item tap ends in needAd, here with
                        // NewUserTipViewSetUpViewPagerOnBindViewHolderClosure1x3x1x1 receiving the
                        // answer.
                        needAd(NewUserTipViewSetUpViewPagerOnBindViewHolderClosure1x3x1x1(this@NewUserTipView))
                    }
                    holder.onBind(recommendList[position], curData)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): NewUserTipHolder {
                    // Inflated with attachToRoot false because RecyclerView adds the item view
                    // itself.
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                    return NewUserTipHolder(view)
                }
            }

            // 3. 设置配置好的适配器
            pager.adapter = adapter

            // 4. 无动画地切换到初始位置
            pager.setCurrentItem(startIndex, false)
        }
    }

    /**
     * Stops the countdown and the dialog timer and dismisses the dialog; loadingFlag keeps its
     * value.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeCountdown()
        dismissPendingWork()
    }

    /**
     * Looks up its child views lazily through the closure objects; the cover mask is toggled only
     * by the page-change callback, to mark the selected page.
     */
    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverBgV: View? by lazy(NewUserTipViewNewUserTipHolderCoverBgVClosure2(itemView))
        private val descTv: TextView? by lazy(NewUserTipViewNewUserTipHolderDescTvClosure2(itemView))
        private val coverRiv: RoundImageView? by lazy(NewUserTipViewNewUserTipHolderCoverRivClosure2(itemView))

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * Cover: source type 1 uses gzdpDrama.coverImage, any other type gzKsDrama.tube.coverUrl,
         * with an empty string when missing; with no drama item no image is loaded. Text: the
         * recommendation first, then for source type 1 the drama description, otherwise the line
         * is hidden. Example: empty recommendation with a type 2 item hides the text.
         */
        fun onBind(
            itemData: UserData.ConfigInfo.RecommendDramaConfig,
            curData: DramaItem2?
        ) {
            when {
                curData != null -> {
                    when (curData.dramaSourceType) {
                        1 -> {
                            CoverImageLoader.loadImage(
                                itemView.context,
                                coverRiv,
                                curData.gzdpDrama?.coverImage ?: ""
                            )
                        }

                        else -> {
                            CoverImageLoader.loadImage(
                                itemView.context,
                                coverRiv,
                                curData.gzKsDrama?.tube?.coverUrl ?: ""
                            )
                        }
                    }
                }

                else -> {
                }
            }
            val text = when {
                TextUtils.isEmpty(itemData.recommendation).not() -> {
                    itemData.recommendation
                }

                curData != null -> {
                    when {
                        curData.dramaSourceType == 1 && TextUtils.isEmpty(curData.gzdpDrama?.description)
                            .not() -> {
                            curData.gzdpDrama?.description!!
                        }

                        else -> {
                            ""
                        }
                    }
                }

                else -> ""
            }
            descTv?.apply {
                if (TextUtils.isEmpty(text)) {
                    visibility = View.GONE
                } else {
                    this.text = text
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Scales pages linearly from 1 at the centre to 0.70 one page away and keeps 0.70 beyond that.
     * Left pages pivot on their right edge and right pages on their left edge, so shrinking pulls
     * them toward the centre page. Example: position -0.5 gives 0.5 × 0.3 + 0.7 = 0.85, pivoted at
     * the right edge.
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer {

        /*非当前页的最小缩放倍数*/
        private val mMinScale = 0.70f

        /*不进行缩放时的倍数*/
        private val mDefaultScale = 1f

        override fun transformPage(view: View, position: Float) {
            //页面的宽度
            val pageWidth = view.width
            //页面的高度
            val pageHeight = view.height
            //以页面的y轴中点为缩放中心
            view.pivotY = (pageHeight / 2).toFloat()
            view.pivotX = (pageWidth / 2).toFloat()

            when {
                position < -1 -> { // [-Infinity,-1)
                    view.scaleX = mMinScale
                    view.scaleY = mMinScale
                    //以页面右端为缩放中心
                    view.pivotX = pageWidth.toFloat()
                }

                position <= 1 -> { // [-1,1]
                    if (position < 0) { // [-1,0)
                        val scaleFactor = (position + 1) * (1 - mMinScale) + mMinScale
                        view.scaleX = scaleFactor
                        view.scaleY = scaleFactor
                        view.pivotX = pageWidth.toFloat()
                    } else { //[0,1]
                        val scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale
                        view.scaleX = scaleFactor
                        view.scaleY = scaleFactor
                        view.pivotX = 0f
                    }
                }

                else -> { // (1,+Infinity)
                    view.pivotX = 0f
                    view.scaleX = mMinScale
                    view.scaleY = mMinScale
                }
            }
        }
    }

    /**
     * In this view onShow comes once the pager is built, onClick on taps and onAutoTrigger when
     * the countdown ends; onCancel only from goToWatch for source types other than 1; onFinish
     * ends the flow after empty data, a repeated bind or goToWatch.
     */
    interface Listener {

        /**
         * 展示提示视图
         */
        fun onShow(view: View)

        /**
         * 流程结束
         * @param result Boolean 是否已进入播放
         */
        fun onFinish(view: View, result: Boolean)

        /**
         * 点击事件
         */
        fun onClick()

        /**
         * 自动触发
         */
        fun onAutoTrigger()

        /**
         * 取消事件
         */
        fun onCancel()
    }
}
