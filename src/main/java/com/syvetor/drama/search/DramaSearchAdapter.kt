/*
 * Shows search results as rows with a cover, title, description and episode count, and opens the
 * play screen when a row is tapped. setNewData and clearData replace the backing list, and
 * onBindViewHolder passes each DramaItem2 to SearchHolder.onBind, which highlights the search key
 * in the title when the highlight flag is on. Holders stay in a list from creation or binding
 * until they are recycled, so onResume and onScrollStop reach each holder in that list. Holders
 * get the RecyclerView reference only in onCreateViewHolder, so setRecyclerView must be called
 * before any holders are created.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity

import unnamed.CoverImageLoader
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {
    /**
     * setNewData copies elements into this list, so later changes to the caller's list do not
     * reach the adapter.
     */
    private var mList: MutableList<DramaItem2> = mutableListOf()
    private var mSearchKey = ""
    private var needSpannableString = false
    private var adapterModuleName = ""

    companion object

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<DramaItem2>) {
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (list.isNotEmpty()) {
            mList.addAll(list)
        }
        // Notifies even when both the old and the new list are empty.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        // Notifies only when rows were actually removed.
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    fun setMSearchKey(searchKey: String) {
        mSearchKey = searchKey
    }

    fun setNeedSpannableString(needSpannableString: Boolean) {
        this.needSpannableString = needSpannableString
    }

    fun getNeedSpannableString() = needSpannableString

    fun getMSearchKey() = mSearchKey

    /**
     * Copied into each holder when it is created; holders created before a later setRecyclerView
     * call keep the old value.
     */
    private var recyclerView: RecyclerView? = null

    fun setRecyclerView(rv: RecyclerView?) {
        recyclerView = rv
    }

    fun getRecyclerView() = recyclerView

    fun setAdapterModuleName(moduleName: String) {
        adapterModuleName = moduleName
    }

    fun getAdapterModuleName() = adapterModuleName

    /**
     * Live holders that receive the onResume and onScrollStop fan-out; entries are added on create
     * and bind and removed on recycle.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    fun onResume() {
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    fun onScrollStop() {
        pageItemViewHolder.forEach {
            it.onScrollStop()
        }
    }

    /**
     * Read and written by the scroll listener; -1 matches no RecyclerView scroll state.
     */
    var recyclerViewOnScrollStateChangedLastState = -1

    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        val titleTv by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val descTv by lazy { itemView.findViewById<TextView>(R.id.desc_tv) }
        val totalNoTv by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }
        val goToWatchTv by lazy { itemView.findViewById<TextView>(R.id.go_to_watch_tv) }

        @SuppressLint("SetTextI18n")
        override fun onBind(item: DramaItem2, position: Int) {
            super.onBind(item, position)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            moduleName = getAdapterModuleName()
            // Adapter positions are 0-based, but the module order is 1-based, so position 0 gives
            // order 1.
            moduleOrder = position + 1
            CoverImageLoader.loadImage(itemView.context, coverRiv, item.gzdpDrama.coverImage)

            //标题处理
            val title = item.gzdpDrama.title
            if (getNeedSpannableString()) {
                // Matching is case-sensitive and finds only the first occurrence, e.g. title "Love
                // Story" with key "Story" gives start 5 and a colored range of 5 to 10.
                val start = title.indexOf(getMSearchKey(), 0, false)
                if (start == -1) {
                    titleTv.text = title
                } else {
                    //高亮色
                    val spannable = SpannableString(title)
                    val colorSpan =
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    // With EXCLUSIVE_INCLUSIVE, text inserted right after the match would also
                    // take the color.
                    spannable.setSpan(
                        colorSpan,
                        start,
                        start + getMSearchKey().length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = spannable
                }
            } else titleTv.text = title

            //描述相关
            descTv.text =
                if (item.gzdpDrama.description.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    item.gzdpDrama.title
                } else {
                    item.gzdpDrama.description
                }

            // The status selects which suffix follows the episode count; any status other than 0
            // also appends the total episodes again.
            val seriesDesc =
                if (item.gzdpDrama.status == 0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.gzdpDrama.totalEpisodes + ""
                }
            totalNoTv.text = item.gzdpDrama.totalEpisodes.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + seriesDesc

            // The listener is replaced on every bind, and it captures this item and its position
            // as of this bind. It logs the tracking event before starting the play screen, passing
            // the same 1-based position to both.
            itemView.setOnClickListener { v ->
                DramaTracker.trackEvent2(item, getAdapterModuleName(), position + 1)
                v?.let {
                    DramaPlayActivity.start(item.dramaId.toString(), getAdapterModuleName(), position + 1, getMSearchKey(), it.context)
                }
            }
        }
    }

    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        // A recycled holder stops getting onResume and onScrollStop until it is bound again.
        pageItemViewHolder.remove(holder)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_search_holder, parent, false)
        val holerHolder = SearchHolder(view)
        // Registered at creation, so a holder receives callbacks even before its first bind.
        pageItemViewHolder.add(holerHolder)
        holerHolder.recyclerView = recyclerView
        return holerHolder
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val item = mList[position]
        if (item != null) {
            holder.onBind(item, position)
            // Removing and then re-adding keeps one entry per holder and moves the most recently
            // bound holder to the end.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

}
