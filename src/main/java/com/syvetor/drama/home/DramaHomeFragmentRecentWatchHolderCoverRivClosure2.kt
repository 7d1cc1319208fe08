/*
 * Finds the cover image view inside a recent-watch holder's item view each time it is invoked.
 */
package com.syvetor.drama.home

import android.view.View
import android.widget.ImageView
import com.syvetor.drama.R

/**
 * @ClassName  DramaHomeFragmentRecentWatchHolderCoverRivClosure2
 * @Description  最近观看holder视图绑定
 */

class DramaHomeFragmentRecentWatchHolderCoverRivClosure2(private val itemView: View): () -> ImageView? {
    override fun invoke(): ImageView? {
        // Returns null when the layout has no such id.
        return itemView.findViewById(R.id.cover_riv)
    }

}
