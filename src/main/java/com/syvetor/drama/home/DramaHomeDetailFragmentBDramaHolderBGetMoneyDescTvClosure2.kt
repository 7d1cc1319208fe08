/*
 * Finds the money description text view inside a holder's item view each time it is invoked.
 */
package com.syvetor.drama.home

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

/**
 * @ClassName  DramaHomeDetailFragmentBDramaHolderBGetMoneyDescTvClosure2
 * @Description  Holder视图绑定
 */
class DramaHomeDetailFragmentBDramaHolderBGetMoneyDescTvClosure2(private val itemView: View): () -> TextView? {
    override fun invoke(): TextView? {
        // Returns null when the layout has no such id.
        return itemView.findViewById(R.id.get_money_desc_tv)
    }

}
