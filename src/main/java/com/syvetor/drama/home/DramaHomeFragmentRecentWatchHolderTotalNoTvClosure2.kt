/*
 * Finds the total-count text view inside a recent-watch holder's item view on each invocation.
 */
package com.syvetor.drama.home

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

/**
 * @ClassName  DramaHomeFragmentRecentWatchHolderTotalNoTvClosure2
 * @Description  最近观看holder视图绑定
 */

class DramaHomeFragmentRecentWatchHolderTotalNoTvClosure2(private val itemView: View): () -> TextView? {
    override fun invoke(): TextView? {
        // Returns null when this layout does not contain it.
        return itemView.findViewById(R.id.total_no_tv)
    }

}
