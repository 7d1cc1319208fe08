/*
 * Drives a drama search screen with three panes, only one visible at a time: a recommend pane with
 * search history tags and a list, a live suggestion list shown while typing, and a result pane
 * holding the result list plus a second list. User actions (typing, the confirm button, a history
 * tag click) call the presenter. The presenter answers through the DramaSearchView callbacks,
 * which fill the matching DramaSearchAdapter and then switch panes through switchShow. curShowType
 * records the visible pane and decides which adapters receive onResume. mSearchKey holds the
 * current query, is updated only by the text watcher, and is what every search sends.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DimenUtil
import unnamed.DramaItem2
import unnamed.SearchReporter
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import unnamed.TitleBarOptions
import unnamed.DramaSearchView

class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), DramaSearchView {
    companion object {
        /**
         * Pane ids understood by switchShow; any other value is ignored there.
         */
        const val SHOW_TYPE_RECOMMEND = 1
        const val SHOW_TYPE_INPUTTING = 2
        const val SHOW_TYPE_SEARCH_RESULT = 3

        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, because there is no calling task to join.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    /**
     * No title bar options are supplied; leaving the screen is handled by backV, which calls
     * finish.
     */
    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * Starts at 0, which matches none of the pane ids, so the first switchShow call in initView
     * always applies instead of hitting the early return.
     */
    private var curShowType = 0
    /**
     * Each lazy view field runs findViewById on first access and caches the result, so none may be
     * touched before the layout from layoutResID is attached.
     */
    private val backV: View by lazy { findViewById(R.id.back_v) }
    private val inputEt: EditText by lazy { findViewById(R.id.input_et) }
    private val clearSearchKeyV:View by lazy { findViewById(R.id.clear_search_key_v) }
    private val searchConfirmTv:TextView by lazy { findViewById(R.id.search_confirm_tv) }
    private val searchRecordTextTv:TextView by lazy { findViewById(R.id.search_record_text_tv) }
    private val recommendScrollView:ScrollStateScrollView by lazy { findViewById(R.id.recommend_scroll_view) }
    private val deleteRecordV:View by lazy { findViewById(R.id.delete_record_v) }
    private val searchRecordEmptyTextTv:TextView by lazy { findViewById(R.id.search_record_empty_text_tv) }
    private val guestYouLikeTextTv:TextView by lazy { findViewById(R.id.guest_you_like_text_tv) }
    private val searchResultTextTv:TextView by lazy { findViewById(R.id.search_result_text_tv) }
    private val searchRecordCfl: SearchFlowLayout by lazy { findViewById(R.id.search_record_cfl) }
    private val guestYouLikeRecyclerView:RecyclerView by lazy { findViewById(R.id.guest_you_like_recycler_view) }
    private val inputtingRecyclerView:RecyclerView by lazy { findViewById(R.id.inputting_recycler_view) }
    private val searchResultScrollView:ScrollStateScrollView by lazy { findViewById(R.id.search_result_scrollView) }
    private val searchResultNumberTv:TextView by lazy { findViewById(R.id.search_result_number_tv) }
    private val searchResultRecyclerView:RecyclerView by lazy { findViewById(R.id.search_result_recycler_view) }
    private val allSeeRecyclerView:RecyclerView by lazy { findViewById(R.id.all_see_recycler_view) }
    private val noResultTv:TextView by lazy { findViewById(R.id.no_result_tv) }
    private val allSeeTextTv:TextView by lazy { findViewById(R.id.all_see_text_tv) }

    /**
     * Written only by setSearchKey from the text watcher. Read by every searchDramaResult call and
     * by history saving. Starts empty.
     */
    private var mSearchKey = ""

    /**
     * True while code sets inputEt's text itself. The watcher then still updates mSearchKey but
     * skips reporting and suggestion fetching. setText runs the watcher synchronously, so setting
     * the flag before the write and clearing it after is enough.
     */
    private val isIgnoreInputChange = AtomicBoolean(false)

    /**
     * Toggles the history area between the tag layout with its delete control and the
     * empty-history text; exactly one of the two states is shown.
     */
    private fun showSearchRecordNoDataView(showNoDataView:Boolean) {
        if(showNoDataView) {
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    /**
     * Wires the listeners, builds the four list adapters, shows the recommend pane, and then asks
     * the presenter for history and recommendations. Adapters must exist before the loads are
     * requested: the callbacks fill a list only when its adapter is a DramaSearchAdapter, so any
     * data arriving earlier would be dropped.
     */
    override fun initView() {
        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        val rootRl:ViewGroup = findViewById(R.id.root_rl)
        rootRl.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        backV.setOnClickListener {
            finish()
        }
        initInputEditText()
        // Emptying the text also runs the watcher, which for blank text switches to recommend
        // itself, so the explicit switchShow may return early.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }
        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Blank input searches for the hint instead, and only if a hint exists. Non-blank input
        // searches for the typed query and may add it to history.
        searchConfirmTv.setOnClickListener {
            if(inputEt.text.isNullOrEmpty() || inputEt.text.isBlank()) {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
                    isIgnoreInputChange.set(true)
                    // Writing the hint runs the watcher, which sets mSearchKey to the hint text,
                    // so the next line searches for the hint. The flag stops this write from also
                    // fetching suggestions.
                    inputEt.setText(inputEt.hint)
                    presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isIgnoreInputChange.set(false)
                    // Every search shows the blocking dialog; only searchDramaResultCallback hides
                    // it again.
                    showLoading()
                }
            } else {
                KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
                showLoading()
                presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The history update goes through ThreadUtils3.runOnWorker. It is saved only when
                // addTag returns true, so a query that addTag does not add leaves stored history
                // untouched.
                ThreadUtils3.runOnWorker {
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        presenter.saveSearchHistory(searchRecordCfl.tags)
                    }
                }
            }
        }
        // Clears stored history through the presenter and empties the tag layout, so a later
        // switch to recommend also counts zero tags and keeps the empty-history text.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearSearchHistory()
            val newList : List<String> = emptyList()
            searchRecordCfl.tags = newList
        }
        // Follows the same flow as searching the hint. The tag text becomes the input and, through
        // the watcher, mSearchKey; it is then searched without fetching suggestions. The tag is
        // not re-added to history.
        searchRecordCfl.setOnTagClickListener { tag ->
            KeyboardUtils.hideSoftInput(this@DramaSearchActivity)
            isIgnoreInputChange.set(true)
            inputEt.setText(tag)
            presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            showLoading()
        }
        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()
        switchShow(SHOW_TYPE_RECOMMEND)
        presenter.loadSearchRecords()
        presenter.loadRecommendDramaList()
    }

    /**
     * Pushes only a changed key to the suggestion and result adapters, the two built with
     * setNeedSpannableString(true). Repeating the same text does nothing.
     */
    private fun setSearchKey(searchKey : String) {
        if(mSearchKey != searchKey) {
            mSearchKey = searchKey
            var adapter = inputtingRecyclerView.adapter
            if (adapter is DramaSearchAdapter) {
                adapter.setMSearchKey(mSearchKey)
            }
            adapter = searchResultRecyclerView.adapter
            if (adapter is DramaSearchAdapter) {
                adapter.setMSearchKey(mSearchKey)
            }
        }
    }

    private fun initInputEditText() {
        inputEt.hint = DramaUtil.getSearchHint()
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Runs on every text change, including setText from code. Empty text hides the clear
            // control. Blank text, for example three spaces, returns to recommend without touching
            // mSearchKey, so the previous query is kept while the clear control stays visible. Any
            // other text becomes the query. Unless isIgnoreInputChange is set, it is also reported
            // and sent to fetchSearchTips, whose answer arrives in searchDramaTipCallback.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.GONE
                } else {
                    clearSearchKeyV.visibility = View.VISIBLE
                }
                if(s.isBlank()) {
                    switchShow(SHOW_TYPE_RECOMMEND)
                } else {
                    setSearchKey(s.toString())
                    if(isIgnoreInputChange.get()) return
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                    if(TextUtils.isEmpty(s)) {
                        val adapter = inputtingRecyclerView.adapter
                        if (adapter is DramaSearchAdapter) {
                            adapter.clearData()
                        }
                        inputEt.post {
                            switchShow(SHOW_TYPE_RECOMMEND)
                        }
                    } else {
                        SearchReporter.reportSearchInput()
                        presenter.fetchSearchTips(s.toString())
                    }
                }
            }

        })
    }

    /**
     * Shows exactly one of the three scrollable areas and records it in curShowType. Asking for
     * the current type returns at once, so the history empty-state check under recommend runs only
     * when entering that pane.
     */
    private fun switchShow(showType: Int) {
        if (curShowType == showType) {
            return
        }
        when (showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                if(searchRecordCfl.tags.size > 0) {
                    // 有记录
                    showSearchRecordNoDataView(false)
                } else {
                    // 无记录
                    showSearchRecordNoDataView(true)
                }
                curShowType = showType
            }
            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = showType
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = showType
            }
        }
    }

    /**
     * When a scroll view stops scrolling, onScrollStop is sent to the adapters of the lists inside
     * it. recommendScrollView holds guestYouLikeRecyclerView; searchResultScrollView holds
     * searchResultRecyclerView and allSeeRecyclerView.
     */
    private fun initScrollView() {
        recommendScrollView.setScrollChangedListener(object : ScrollStateScrollView.OnScrollStateChangedListener {
            override fun onScrollStart() {
            }

            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adapter = guestYouLikeRecyclerView.adapter
                if (adapter is DramaSearchAdapter) {
                    adapter.onScrollStop()
                }
            }
        })
        searchResultScrollView.setScrollChangedListener(object : ScrollStateScrollView.OnScrollStateChangedListener {
            override fun onScrollStart() {
            }

            override fun onScrollStop() {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var adapter = searchResultRecyclerView.adapter
                if (adapter is DramaSearchAdapter) {
                    adapter.onScrollStop()
                }
                adapter = allSeeRecyclerView.adapter
                if (adapter is DramaSearchAdapter) {
                    adapter.onScrollStop()
                }
            }
        })
    }

    /**
     * Forwards onResume only to adapters in the visible pane, grouped the same way as in the
     * scroll listeners. While curShowType is still 0, nothing is forwarded.
     */
    override fun onResume() {
        super.onResume()
        if (SHOW_TYPE_RECOMMEND == curShowType) {
            val adapter = guestYouLikeRecyclerView.adapter
            if (adapter is DramaSearchAdapter) {
                adapter.onResume()
            }
        } else if (SHOW_TYPE_INPUTTING == curShowType) {
            val adapter = inputtingRecyclerView.adapter
            if (adapter is DramaSearchAdapter) {
                adapter.onResume()
            }
        } else if(SHOW_TYPE_SEARCH_RESULT == curShowType) {
            var adapter = searchResultRecyclerView.adapter
            if (adapter is DramaSearchAdapter) {
                adapter.onResume()
            }
            adapter = allSeeRecyclerView.adapter
            if (adapter is DramaSearchAdapter) {
                adapter.onResume()
            }
        }
    }

    /**
     * Both lists refuse vertical scrolling, leaving it to the ScrollStateScrollView around them,
     * whose stop events then reach these adapters.
     */
    private fun initRecommendRecyclerView() {
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val dramaSearchAdapter = DramaSearchAdapter()
        dramaSearchAdapter.setRecyclerView(guestYouLikeRecyclerView)
        dramaSearchAdapter.setAdapterModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        guestYouLikeRecyclerView.adapter = dramaSearchAdapter
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayout.VERTICAL, DimenUtil.dimenPixelSize(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )

        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val dramaSearchAdapter2 = DramaSearchAdapter()
        dramaSearchAdapter2.setRecyclerView(allSeeRecyclerView)
        dramaSearchAdapter2.setAdapterModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        allSeeRecyclerView.adapter = dramaSearchAdapter2
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayout.VERTICAL, DimenUtil.dimenPixelSize(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * Unlike the other three lists, the suggestion list scrolls by itself with a plain
     * LinearLayoutManager and gets an extra scroll listener.
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        val dramaSearchAdapter = DramaSearchAdapter()
        dramaSearchAdapter.setRecyclerView(inputtingRecyclerView)
        dramaSearchAdapter.setAdapterModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        dramaSearchAdapter.setNeedSpannableString(true)
        inputtingRecyclerView.adapter = dramaSearchAdapter
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayout.VERTICAL, DimenUtil.dimenPixelSize(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        inputtingRecyclerView.addOnScrollListener(DramaSearchActivityInitInputTipRecyclerViewClosure())
    }

    /**
     * The result list cannot scroll on its own, so searchDramaResultCallback sets its height to
     * fit every row.
     */
    private fun initSearchResultRecyclerView() {
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val dramaSearchAdapter = DramaSearchAdapter()
        dramaSearchAdapter.setRecyclerView(searchResultRecyclerView)
        dramaSearchAdapter.setAdapterModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        dramaSearchAdapter.setNeedSpannableString(true)
        searchResultRecyclerView.adapter = dramaSearchAdapter
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this, LinearLayout.VERTICAL, DimenUtil.dimenPixelSize(R.dimen.gz_dp_0_5), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    /**
     * The dialog is built on the first showLoading and is not cancelable, so back cannot dismiss
     * it while a search runs.
     */
    private val loadingV2Dialog by lazy {
        val dialog = LoadingV2Dialog(this, ContextCompat.getColor(this, R.color.color_000000))
        dialog.setCancelable(false)
        dialog
    }
    /**
     * Any exception from show is swallowed, so a failed show just leaves no dialog. hideLoading
     * treats dismiss the same way.
     */
    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (e: java.lang.Exception) {
        }
    }

    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Presenter answer to searchDramaResult. Hides the loading dialog, writes the result count,
     * and shows either the no-result text or the filled list. The switch to the result pane is
     * posted, so it runs after these view updates on a later pass of the main loop.
     */
    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem2>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        hideLoading()
        searchResultNumberTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An empty result only hides the list; its adapter keeps the previous data.
        if(list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            val adapter = searchResultRecyclerView.adapter
            if (adapter is DramaSearchAdapter) {
                adapter.setNewData(list)
            }
            val params = searchResultRecyclerView.layoutParams
            // Height is n rows of gz_dp_101 plus n-1 dividers of gz_dp_0_5, matching the divider
            // decoration added in initSearchResultRecyclerView. For example, 3 rows with a 2 px
            // divider and 300 px rows give 2*2 + 3*300 = 904 px. coerceAtLeast keeps the divider
            // count from going negative.
            params.height = ((list.size - 1).coerceAtLeast(0) * DimenUtil.dimenPixelSize(R.dimen.gz_dp_0_5) + list.size * DimenUtil.dimenPixelSize(R.dimen.gz_dp_101))
            searchResultRecyclerView.requestLayout()
        }
        searchResultRecyclerView.post {
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    /**
     * Replaces the suggestion data, then posts the switch to the inputting pane, so the list is
     * filled before it becomes visible.
     */
    override fun searchDramaTipCallback(list: List<DramaItem2>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        val adapter = inputtingRecyclerView.adapter
        if (adapter is DramaSearchAdapter) {
            adapter.setNewData(list)
        }
        inputtingRecyclerView.post {
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    /**
     * An empty list shows the empty-history text but leaves searchRecordCfl's tags as they are; a
     * non-empty list replaces the tags.
     */
    override fun searchRecordListCallback(list: List<String>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list
        if(list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.tags = list
        }
    }

    /**
     * Replaces the data of the list in the recommend pane; no pane switch happens here.
     */
    override fun guestYouLikeDramaListCallback(list: List<DramaItem2>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        val adapter = guestYouLikeRecyclerView.adapter
        if (adapter is DramaSearchAdapter) {
            adapter.setNewData(list)
        }
    }

    /**
     * Replaces the data of the second list in the result pane. That list stays outside the
     * empty-result toggle, so it shows whenever the result pane does.
     */
    override fun allSeeDramaListCallback(list: List<DramaItem2>) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size
        val adapter = allSeeRecyclerView.adapter
        if (adapter is DramaSearchAdapter) {
            adapter.setNewData(list)
        }
    }

}
