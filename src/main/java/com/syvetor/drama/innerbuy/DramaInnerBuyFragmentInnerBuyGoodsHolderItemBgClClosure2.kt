/*
 * Looks up the item background ConstraintLayout inside an item view, returning null when the
 * layout lacks it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvetor.drama.R

class DramaInnerBuyFragmentInnerBuyGoodsHolderItemBgClClosure2(val itemView: View) : () -> ConstraintLayout? {
    override fun invoke(): ConstraintLayout? =
        itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl)
}
