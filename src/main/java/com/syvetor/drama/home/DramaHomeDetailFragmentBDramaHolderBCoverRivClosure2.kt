/*
 * Looks up the cover image view inside a holder's item view each time it is invoked.
 */
package com.syvetor.drama.home

import android.view.View
import android.widget.ImageView
import com.syvetor.drama.R

/**
 * @ClassName  DramaHomeDetailFragmentBDramaHolderBCoverRivClosure2
 * @Description  Holder视图绑定
 */
class DramaHomeDetailFragmentBDramaHolderBCoverRivClosure2(private val itemView: View): () -> ImageView? {
    override fun invoke(): ImageView? {
        // Returns null when the layout has no view with this id.
        return itemView.findViewById(R.id.cover_riv)
    }

}
