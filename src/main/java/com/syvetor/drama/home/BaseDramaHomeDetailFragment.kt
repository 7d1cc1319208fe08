/*
 * Lays out a drama grid whose last cell becomes a full-width case-number row while audit mode is
 * on. Subclasses fill mDramaList, then call checkCaseNumberItemAdd to append an empty placeholder
 * item. getGridLayoutManager and getRecyclerViewItemViewType both treat the final position as that
 * row, and isHolderTypeCaseNumber lets the adapter choose getDramaCaseNumberHolder for it. All
 * three audit checks must agree, so the placeholder has to be appended after the real items.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder

import unnamed.DramaHeatListCallback
import unnamed.DramaItem2
import unnamed.SessionManager
import unnamed.StringDecoder

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(), DramaHeatListCallback {

    val mDramaList = mutableListOf<DramaItem2>()

    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2

    /**
     * 判断是否添加最后一个条目案例号
     */
    fun checkCaseNumberItemAdd() {
        if (ComponentManager.getInstance().getConfigProvider().isAuditMode()) {
            mDramaList.add(DramaItem2())
        }
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.gz_drama_holder_home_detail_case_number, parent, false)
        return DramaCaseNumberHolder(view)
    }

    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        if (ComponentManager.getInstance().getConfigProvider().isAuditMode()) {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With spanCount 3 and seven items, position 6 returns 3 and fills its own
                    // row, while every other position returns 1.
                    if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                        return gridLayoutManager.spanCount
                    }
                    return 1
                }
            }
        }
        return gridLayoutManager
    }

    fun getRecyclerViewItemViewType(position: Int): Int {
        return if (ComponentManager.getInstance().getConfigProvider().isAuditMode()) {
            //开关开启时最后显示案例号条目
            if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                holderTypeCaseNumber
            } else {
                holderTypeDefault
            }
        } else {
            holderTypeDefault
        }
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }

    inner class DramaCaseNumberHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The lookup is nullable, so a layout without case_number_tv leaves the row blank instead
         * of failing.
         */
        val caseNumberTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.case_number_tv) }
        override fun onBind(item: DramaItem2, position: Int) {
            super.onBind(item, position)
            // The text and click listener are set only when the session manager runs this
            // callback, with its value it placed between two decoded strings.
            SessionManager.getInstance().invokeWhenReady {
                caseNumberTv?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )

                caseNumberTv?.setOnClickListener {
                    SessionManager.getInstance().navigateToMain()
                }
            }
        }

    }
}
