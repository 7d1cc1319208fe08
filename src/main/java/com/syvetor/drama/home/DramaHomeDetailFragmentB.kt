/*
 * Shows one drama category as a two-column grid whose background fades in as the list scrolls.
 * newInstance stores the category name and order in the arguments; onViewCreated reads them back,
 * builds the RecyclerView and then requests data. requestData either reuses a preset dramaList or
 * asks the presenter, and both paths end in allDramaListByHeatTypeCallback, which copies the
 * matching category's items into mDramaList and refreshes the adapter. The adapter keeps
 * pageItemViewHolder in step with the live holders so they can be told when scrolling stops and
 * when the fragment resumes.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil

import unnamed.CoverImageLoader
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.StringDecoder

/**
 * 首页B：按分类展示剧集列表的Fragment
 */
class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {

    companion object {

        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TYPE_ORDER = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        /**
         * Lives in the companion, so it is shared by every instance of this fragment and every
         * holder. Once set, no later bind tests for the new-user guide.
         */
        var isCheckNewUserAnimator = false

        /**
         * The Bundle is attached before the fragment is shown; onViewCreated reads the name and
         * order back from these arguments.
         */
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            return DramaHomeDetailFragmentB().apply {
                val bundle = Bundle().apply {
                    putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeName)
                    putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), typeOrder)
                }
                arguments = bundle
            }
        }
    }

    override fun layoutResID() = R.layout.gz_drama_home_detail_fragment

    //    分类名称，由arguments传入
    @JvmField
    var mTypeName = ""

    //    分类顺序，由arguments传入
    private var mTypeOrder = 0

    /**
     * Looked up again on each access, so it is null before the view exists and after it is
     * destroyed.
     */
    private val mRecyclerView get() = view?.findViewById<RecyclerView>(R.id.recycler_view)
    private var mAdapter: RecyclerView.Adapter<BaseViewHolder>? = null

    /**
     * Running sum of every dy passed to onScrolled; it is never reset, so it tracks the offset
     * from where scrolling began.
     */
    private var recyclerViewScrollY = 0

    var dramaList: List<DramaItem>? = null

    //记录列表当前的ViewHolder，滚动停止和onResume时逐个通知
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    /**
     * Starts at -1, which is not SCROLL_STATE_IDLE, so the first change to idle also notifies the
     * holders.
     */
    var recyclerViewOnScrollStateChangedLastState = -1

    private val gradientHeight = DimenUtil.dimenPixelSize(R.dimen.gz_dp_584)

    /**
     * Uses activity!!, so the first access must happen while the fragment is attached to an
     * activity.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(activity!!, ContextCompat.getColor(activity!!, R.color.color_ffffff)).apply {
            setCancelable(false)
        }
    }

    private val loadingV2DialogHandler by lazy(DramaHomeDetailFragmentBLoadingV2DialogHandlerClosure2)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read before initRecyclerView and requestData because binding and filtering
        // both depend on mTypeName and mTypeOrder.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER, 0)
        }

        initRecyclerView()

        requestData()
    }

    private fun initRecyclerView() {

        mRecyclerView?.run {


            layoutManager = getGridLayoutManager(2)

            val dp10 = DimenUtil.dimenPixelSize(R.dimen.gz_dp_10)
            val dp2 = DimenUtil.dimenPixelSize(R.dimen.gz_dp_4)
            val x1 = DimenUtil.dimenPixelSize(R.dimen.gz_dp_12)
            val y1 = DimenUtil.dimenPixelSize(R.dimen.gz_dp_12)
            addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    dp10, dp2, x1, y1
                )
            )

            // Items come from mDramaList, which allDramaListByHeatTypeCallback refills; the view
            // type decides between a case-number holder and DramaHolderB.
            mAdapter = object : RecyclerView.Adapter<BaseViewHolder>() {
                override fun getItemViewType(position: Int) = getRecyclerViewItemViewType(position)

                override fun getItemCount() = mDramaList.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    val viewHolder: BaseViewHolder
                    if (isHolderTypeCaseNumber(viewType)) {
                        viewHolder = getDramaCaseNumberHolder(parent)
                    } else {
                        viewHolder = DramaHolderB(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.gz_drama_holder_home_detail_b, parent, false)
                        )
                    }
                    // Each new holder is added here. onBindViewHolder removes it and adds it
                    // again, so each holder appears only once in the list.
                    pageItemViewHolder.add(viewHolder)

                    // Gives the holder a reference to the RecyclerView it belongs to.
                    viewHolder.recyclerView = this@run
                    return viewHolder
                }

                override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                    // Only DramaHolderB receives the category name; other holders use the base
                    // onBind.
                    if (holder is DramaHolderB) {
                        holder.onBind(mDramaList[position], mTypeName, position)
                    } else {
                        holder.onBind(mDramaList[position], position)
                    }
                    // Removing and then adding moves the holder to the end of the list, keeping
                    // the most recently bound holders last without duplicates.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onViewRecycled(holder: BaseViewHolder) {
                    super.onViewRecycled(holder)
                    // Drops recycled holders so that scroll-stop and resume notices reach only
                    // holders still in use.
                    pageItemViewHolder.remove(holder)
                }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires once per move into idle, not on repeated idle reports, by comparing
                    // with the previous state.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { it.onScrollStop() }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    recyclerViewScrollY += dy

                    // 根据滚动距离计算背景透明度，超过渐变高度后完全不透明
                    val toIndex = if (recyclerViewScrollY > gradientHeight) {
                        255
                    } else {
                        recyclerViewScrollY * 255 / gradientHeight
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + toIndex
                    recyclerView.background?.alpha = toIndex

                }
            })

            // The background starts fully transparent to match a scroll sum of 0.
            mRecyclerView?.background?.alpha = 0

            adapter = mAdapter
        }
    }

    /**
     * Sets the presenter field and registers this fragment as its callback before any request is
     * made.
     */
    override fun newBasePresenter() = DramaHomeDetailPresenter().apply {
        presenter = this
        callback = this@DramaHomeDetailFragmentB
    }

    private fun requestData() {

        //已有剧集列表时直接使用，不再请求
        if (dramaList != null) {
            if (dramaList != null) {
                allDramaListByHeatTypeCallback(dramaList!!)
            }
            return
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

        //请求剧集数据
        presenter.requestAllDramaListByHeatType()

    }

    private fun showLoading(hint: String) {
        try {
            // Clears any pending show so that only the latest hint is posted.
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            // The 300 ms delay means that if hideLoading runs sooner, the pending show is
            // cancelled and the dialog never appears.
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300L)

        } catch (ex: Exception) {
        }
    }

    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()

        } catch (ex: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()

        val logMessage = mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Forwards resume to every tracked holder, in order of last binding.
        pageItemViewHolder.forEach { it.onResume() }
    }

    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaItem>) {
        // Every entry is checked; if several share mTypeName, the last non-empty one wins. A match
        // with null or empty items leaves the current list and the adapter untouched.
        for (dramaItem in dramaList) {
            if (dramaItem.typeName == mTypeName) {
                val dramas = dramaItem.items
                if (dramas != null && dramas.isNotEmpty()) {
                    mDramaList.clear()
                    mDramaList.addAll(dramas)

                    // Runs after the copy and before the refresh, so any change it makes to
                    // mDramaList is shown in the same notifyDataSetChanged.
                    checkCaseNumberItemAdd()

                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    inner class DramaHolderB(itemView: View) : BaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy(DramaHomeDetailFragmentBDramaHolderBCoverRivClosure2(itemView))
        val noV: View? by lazy(DramaHomeDetailFragmentBDramaHolderBNoVClosure2(itemView))
        val getMoneyDescTv: TextView? by lazy(DramaHomeDetailFragmentBDramaHolderBGetMoneyDescTvClosure2(itemView))
        val tipTv: TextView? by lazy(DramaHomeDetailFragmentBDramaHolderBTipTvClosure2(itemView))
        val titleTv: TextView? by lazy(DramaHomeDetailFragmentBDramaHolderBTitleTvClosure2(itemView))
        val descTv: TextView? by lazy(DramaHomeDetailFragmentBDramaHolderBDescTvClosure2(itemView))


        private fun checkNewUserAnimator(position: Int) {
            // The flag is set before the position test, so only the first bind in the process can
            // trigger the guide, and only if it is at position 0 of the order-0 category.
            if (isCheckNewUserAnimator) {
                return
            }
            isCheckNewUserAnimator = true

            if (mTypeOrder == 0 && position == 0) {
                UserUtil.needShowNewUserGuide(DramaHomeDetailFragmentBDramaHolderBCheckNewUserAnimatorClosure(this))
            }
        }

        @SuppressLint("")
        fun onBind(item: DramaItem2, moduleName: String, position: Int) {
            super.onBind(item, position)

            // The first item of the order-0 category is offered to DramaUtil together with its
            // module name.
            if (mTypeOrder == 0 && position == 0) {
                DramaUtil.offerPair(Pair(item, moduleName))
            }

            this.moduleName = moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Positions are zero-based while moduleOrder is one-based: position 0 becomes order 1.
            moduleOrder = position + 1

            if (position < 3) {
                noV?.background
            }
            noV?.let {
                // The badge is applied at every position and DramaUtil decides what to show from
                // the position.
                DramaUtil.applyRankBadge(it, position)
            }

            tipTv?.let {
                DramaUtil.bindLabel(it, item.heatType, item.gzdpDrama.type)
            }

            CoverImageLoader.loadImage(itemView.context, coverRiv, item.gzdpDrama.coverImage)
            titleTv?.text = item.gzdpDrama.title
            // When the description contains the decoded marker, the title is shown in its place.
            descTv?.text = if (item.gzdpDrama.description.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                item.gzdpDrama.title else item.gzdpDrama.description

            itemView.setOnClickListener(DramaHomeDetailFragmentBDramaHolderBOnBindClosure3(item, this@DramaHomeDetailFragmentB, position, this))

            // An episode balance award lookup is started on every bind; the closure holds this
            // holder and its item.
            DataCenter.getInstance().getEpisodeBalanceAward(DramaHomeDetailFragmentBDramaHolderBOnBindClosure4(this, item))

            // Called last, after the views are filled, so the guide check sees a fully bound item.
            checkNewUserAnimator(position)
        }
    }
}
