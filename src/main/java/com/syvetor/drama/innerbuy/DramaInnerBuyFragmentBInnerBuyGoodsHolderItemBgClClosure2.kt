/*
 * Returns the item_bg_cl ConstraintLayout found in the goods item view, repeating the search on
 * every call.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvetor.drama.R

public class DramaInnerBuyFragmentBInnerBuyGoodsHolderItemBgClClosure2(private val itemView: View) : () -> ConstraintLayout {
  public override operator fun invoke(): ConstraintLayout =
      itemView.findViewById(R.id.item_bg_cl)
}
