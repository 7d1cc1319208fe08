/*
 * Binds each FragmentState to a tab view: tag becomes the label, and the visible flag picks which
 * fields supply the text color and the icon.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.FragmentState

class MainTabAdapter :
    BaseQuickAdapter<FragmentState, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {
    override fun convert(holder: BaseViewHolder, item: FragmentState) {
        holder.setText(R.id.drama_tab_text, item.tag)
        // When visible, count gives the color and height gives the icon; otherwise pageIndex and
        // offset are used.
        holder.setTextColor(
            R.id.drama_tab_text, if (item.visible) {
                item.count
            } else {
                item.pageIndex
            }
        )
        holder.setImageResource(
            R.id.drama_tab_icon, if (item.visible) {
                item.height
            } else {
                item.offset
            }
        )
    }

}
