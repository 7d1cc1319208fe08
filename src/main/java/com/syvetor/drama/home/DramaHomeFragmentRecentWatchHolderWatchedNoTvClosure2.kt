/*
 * Finds the watched-count text view inside a recent-watch holder's item view each time it is
 * invoked.
 */
package com.syvetor.drama.home

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

/**
 * @ClassName  DramaHomeFragmentRecentWatchHolderWatchedNoTvClosure2
 * @Description  最近观看holder视图绑定
 */

class DramaHomeFragmentRecentWatchHolderWatchedNoTvClosure2(private val itemView: View): () -> TextView? {
    override fun invoke(): TextView? {
        // Returns null if the layout has no view with this id.
        return itemView.findViewById(R.id.watched_no_tv)
    }

}
