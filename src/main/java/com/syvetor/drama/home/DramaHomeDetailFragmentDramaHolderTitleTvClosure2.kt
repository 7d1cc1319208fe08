/*
 * Looks up the title text view inside a holder's item view on every call.
 */
package com.syvetor.drama.home

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

/**
 * @ClassName  DramaHomeDetailFragmentDramaHolderTitleTvClosure2
 * @Description  Holder视图绑定
 */
class DramaHomeDetailFragmentDramaHolderTitleTvClosure2(private val itemView: View): () -> TextView? {
    override fun invoke(): TextView? {
        // Returns null if the inflated layout lacks this id.
        return itemView.findViewById(R.id.title_tv)
    }

}
