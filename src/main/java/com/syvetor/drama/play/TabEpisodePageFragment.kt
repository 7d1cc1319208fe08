/*
 * Shows a drama's episodes as a three-column grid and reports taps back to the owner through
 * onItemClickListener. The host sets episodes, currentIndex and the listener before the view is
 * created. onViewCreated then asks DataCenter whether access is allowed, and only inside that
 * callback builds the adapter with the answer and attaches spacing, the click handler, the grid
 * layout and the adapter. The nested adapter styles each cell by three checks in priority order:
 * whether the episode is current, whether access is allowed, and whether it is locked.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import unnamed.DimenUtil
import unnamed.DramaItem2
import unnamed.StringDecoder

class TabEpisodePageFragment : LayoutBaseFragment() {
    /**
     * Holds the flag passed to the checkAllowed callback, and stays false until that callback
     * runs.
     */
    private var memberUserWhetherItWorks = false
    /**
     * A copy of this list goes into the adapter through toMutableList, but clicks look up this
     * list by position, so the two must stay in step.
     */
    var episodes: List<DramaItem2.DramaEpisode>? = null
    /**
     * This is compared with each episode's episodeIndex, not its list position, and the adapter
     * captures it once when it is built.
     */
    var currentIndex: Int? = null
    var onItemClickListener: ((DramaItem2.DramaEpisode?) -> Unit)? = null

    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    private var tabEpisodePageAdapter:TabEpisodePageAdapter?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_content)
        // All list setup happens in this callback, so the RecyclerView has no adapter or layout
        // manager until checkAllowed answers.
        DataCenter.getInstance().checkAllowed {
            memberUserWhetherItWorks = it
            tabEpisodePageAdapter =  TabEpisodePageAdapter(currentIndex, memberUserWhetherItWorks)
            tabEpisodePageAdapter?.setNewData(episodes?.toMutableList())
            // The grid uses three spans with the same 8dp resource on every side, matching the
            // span count given to the GridLayoutManager below.
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(3,
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_8),
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_8),
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_8),
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_8)
                )
            )
            // The tapped position is mapped back into episodes, and the listener gets null when
            // episodes is null; the adapter's own data is not consulted.
            tabEpisodePageAdapter?.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    onItemClickListener?.invoke(episodes?.get(position))
                }
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.adapter = tabEpisodePageAdapter
        }

    }

    /**
     * Both values are fixed for the adapter's life, so moving the highlight to another episode
     * needs a new adapter.
     */
    class TabEpisodePageAdapter(val currentIndex: Int?, val memberUserWhetherItWorks: Boolean) :
        BaseQuickAdapter<DramaItem2.DramaEpisode, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {
        /**
         * A null item draws nothing, and an item with a null name keeps whatever title the
         * recycled holder last showed.
         */
        override fun convert(helper: BaseViewHolder, item: DramaItem2.DramaEpisode?) {
            item?.let {
                item.episodeName?.let {
                    helper.setText(R.id.tv_title, it)
                }
                // The current episode takes priority over the access and lock checks; with
                // currentIndex 3, the item whose episodeIndex is 3 gets the selected background
                // even if it is locked.
                if (item.episodeIndex == currentIndex) {
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )
                    helper.setTextColor(
                        R.id.tv_title,
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                } else {
                    // When access is allowed, the item's locked flag is never examined.
                    if (memberUserWhetherItWorks) {
                        helper.setTextColor(
                            R.id.tv_title,
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        )
                        helper.setBackgroundRes(
                            R.id.fl_item,
                            R.drawable.gz_fragment_tab_episode_page_unlock_item

                        )
                    } else {
                        // This check is reached only without access, and the locked and unlocked
                        // branches each set their own decoded title color.
                        if (!item.locked) {
                            helper.setTextColor(
                                R.id.tv_title,
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            )
                            helper.setBackgroundRes(
                                R.id.fl_item,
                                R.drawable.gz_fragment_tab_episode_page_unlock_item

                            )

                        } else {
                            helper.setTextColor(
                                R.id.tv_title,
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            )
                            helper.setBackgroundRes(
                                R.id.fl_item,
                                R.drawable.gz_fragment_tab_episode_page_unlock_item
                            )
                        }
                    }
                }
            }
        }

    }

}
