/*
 * Finds the title text view inside a recent-watch holder's item view on every call.
 */
package com.syvetor.drama.home

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

/**
 * @ClassName  DramaHomeFragmentRecentWatchHolderTitleTvClosure2
 * @Description  最近观看holder视图绑定
 */

class DramaHomeFragmentRecentWatchHolderTitleTvClosure2(private val itemView: View): () -> TextView? {
    override fun invoke(): TextView? {
        // Returns null if the inflated layout lacks this id.
        return itemView.findViewById(R.id.title_tv)
    }

}
