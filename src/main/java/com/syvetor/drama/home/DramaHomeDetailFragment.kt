/*
 * Shows one category of the drama home screen as a two-column grid, taking its items either from a
 * preassigned list or from the presenter, filtered by the type name passed in the arguments.
 * onViewCreated reads the type name, builds the RecyclerView and its adapter, then requests data.
 * The callback copies the matching category's items into mDramaList and refreshes the adapter. The
 * adapter tracks bound view holders in pageItemViewHolder so that scroll stops and onResume can be
 * forwarded to them. A scroll listener fades the list background in as the user scrolls down.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration

import unnamed.CoverImageLoader
import unnamed.AmountFormatter
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.StringDecoder

class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {

    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * The type name travels in the fragment arguments, so it is still there when the system
         * recreates the fragment; onViewCreated reads it back into mTypeName.
         */
        fun newInstance(typeName: String): DramaHomeDetailFragment {
            val fragment = DramaHomeDetailFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Running sum of the dy values from onScrolled, starting at 0; it drives the background alpha.
     */
    private var recyclerViewScrollY = 0
    /**
     * Scroll distance in pixels over which the background goes from transparent to fully opaque.
     */
    private val gradientHeight = DimenUtil.dimenPixelSize(R.dimen.gz_dp_584)
    /**
     * Optional preloaded categories; when non-null, requestData uses them and skips the presenter
     * request.
     */
    var dramaList: List<DramaItem>? = null
    /**
     * Looked up from the current view on every access, so it is null before the view exists or
     * after it is destroyed.
     */
    private val mRecyclerView
        get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null
    /**
     * Holders that are bound and not yet recycled; they receive onScrollStop and onResume.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    private fun initRecyclerView() {
        mRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = getGridLayoutManager(2)
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_10),
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_4),
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_12),
                    DimenUtil.dimenPixelSize(R.dimen.gz_dp_12)
                )
            )
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemCount(): Int {
                    return mDramaList.size
                }

                // The base class decides per position whether a row is a case-number row or a
                // regular DramaHolder row.
                override fun getItemViewType(position: Int): Int {
                    return getRecyclerViewItemViewType(position)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder {
                    val viewHolder: BaseViewHolder
                    if (isHolderTypeCaseNumber(viewType)) {
                        viewHolder = getDramaCaseNumberHolder(parent)
                    } else {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_holder_home_detail, parent, false)
                        viewHolder = DramaHolder(view)
                    }
                    // A new holder is added here and again on bind; the remove-then-add in
                    // onBindViewHolder keeps a single entry per holder.
                    pageItemViewHolder.add(viewHolder)
                    viewHolder.recyclerView = recyclerView
                    return viewHolder
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    if (holder is DramaHolder) {
                        // Both branches cast the entry to DramaItem2, so every element of
                        // mDramaList must be a DramaItem2.
                        holder.onBind(mDramaList[position] as DramaItem2, mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position] as DramaItem2, position)
                    }
                    // Removing before adding moves a rebound holder to the end instead of listing
                    // it twice.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Notifies only on a transition into idle, so repeated idle callbacks do not
                    // call onScrollStop again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        for (item in pageItemViewHolder) {
                            item.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // dy is positive when scrolling down and negative when scrolling up, so the
                    // sum follows the offset from the top.
                    recyclerViewScrollY += dy
                    // fade the background in over the first gradientHeight pixels of scrolling
                    val alpha =
                        if (recyclerViewScrollY <= gradientHeight) recyclerViewScrollY * 255 / gradientHeight else 255

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + gradientHeight + StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + alpha

                    // Multiplying before dividing keeps integer precision; for example, with
                    // gradientHeight 600 and an offset of 300, alpha is 300 * 255 / 600 = 127, and
                    // past 600 it stays at 255.
                    recyclerView.background?.alpha = alpha
                }
            })
            // Starts fully transparent to match the initial scroll offset of 0.
            mRecyclerView?.background?.alpha = 0
            recyclerView.adapter = mAdapter
        }
    }

    /**
     * -1 is none of the RecyclerView scroll states, so the first change into idle also counts as a
     * transition.
     */
    var recyclerViewOnScrollStateChangedLastState = -1

    @JvmField
    var mTypeName = ""

    private fun requestData() {
        // A preloaded list is passed straight to the callback, as if it had come from the
        // presenter.
        if (dramaList != null) {
            dramaList?.let {
                allDramaListByHeatTypeCallback(it)
            }
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Scans every category. An entry whose typeName equals mTypeName and has items replaces
     * mDramaList. A match with null or empty items leaves the current list on screen. If several
     * entries match, the last non-empty one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaItem>) {
        for (ii in dramaList) {
            if (ii.typeName == mTypeName) {
                if (!ii.items.isNullOrEmpty()) {
                    // 刷新
                    mDramaList.clear()
                    mDramaList.addAll(ii.items!!)
                    // Runs after the refill and before notifyDataSetChanged, so any change it
                    // makes to mDramaList appears in the same refresh.
                    checkCaseNumberItemAdd()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Registering this fragment as the callback is what routes presenter results into
     * allDramaListByHeatTypeCallback.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        (presenter as DramaHomeDetailPresenter).callback = this
        return presenter as DramaHomeDetailPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }
        // mTypeName must be set before requestData, because the callback filters categories by it;
        // the adapter must exist before data arrives so the refresh reaches it.
        initRecyclerView()
        requestData()
    }

    override fun onResume() {
        super.onResume()

        mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Forwards resume only to holders currently bound.
        for (item in pageItemViewHolder) {
            item.onResume()
        }
    }

    /**
     * Declared inner so that bind code can pass the enclosing fragment to the click listener.
     */
    inner class DramaHolder(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }
        val hotTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.hot_tv)
        }
        /**
         * Each view is looked up once per holder on first access and then reused across rebinds.
         */
        val noV: View? by lazy(DramaHomeDetailFragmentDramaHolderNoVClosure2(itemView))
        val tipTv: TextView? by lazy(DramaHomeDetailFragmentDramaHolderTipTvClosure2(itemView))
        val titleTv: TextView? by lazy(DramaHomeDetailFragmentDramaHolderTitleTvClosure2(itemView))
        val descTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.desc_tv)
        }

        @SuppressLint("")
        fun onBind(item: DramaItem2, typeName: String, position: Int) {
            super.onBind(item, position)

            moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // moduleOrder is 1-based, so position 0 gives 1.
            moduleOrder = position + 1

            if (position < 3) {
                noV?.background
            }
            noV?.let {
                // The rank badge depends only on the adapter position.
                DramaUtil.applyRankBadge(it, position)
            }

            tipTv?.let {
                DramaUtil.bindLabel(it, item.heatType, item.gzdpDrama.type)
            }

            CoverImageLoader.loadImage(itemView.context, coverRiv, item.gzdpDrama.coverImage)
            hotTv?.text = AmountFormatter.format(item.heatNum)
            titleTv?.text = item.gzdpDrama.title
            // When the description contains a particular substring, the title is shown in its
            // place.
            descTv?.let {
                it.text =
                    if (item.gzdpDrama.description.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) item.gzdpDrama.title else item.gzdpDrama.description
            }

            // The listener receives the item, the fragment, the position and this holder, so a
            // click can act on all of them.
            itemView.setOnClickListener(
                DramaHomeDetailFragmentDramaHolderOnBindClosure3(
                    item,
                    this@DramaHomeDetailFragment,
                    position,
                    this
                )
            )
        }
    }
}
