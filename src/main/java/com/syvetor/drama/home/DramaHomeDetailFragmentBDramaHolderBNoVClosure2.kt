/*
 * Finds the no_v view inside a holder's item view on each invocation.
 */
package com.syvetor.drama.home

import android.view.View
import com.syvetor.drama.R

/**
 * @ClassName  DramaHomeDetailFragmentBDramaHolderBNoVClosure2
 * @Description  Holder视图绑定
 */
class DramaHomeDetailFragmentBDramaHolderBNoVClosure2(private val itemView: View): () -> View? {
    override fun invoke(): View? {
        // Returns null if this layout does not contain it.
        return itemView.findViewById(R.id.no_v)
    }

}
