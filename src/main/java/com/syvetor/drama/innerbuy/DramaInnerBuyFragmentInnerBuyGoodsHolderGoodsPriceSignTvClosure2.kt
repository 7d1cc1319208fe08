/*
 * Looks up the price-sign TextView inside an item view, returning null when the layout lacks it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class DramaInnerBuyFragmentInnerBuyGoodsHolderGoodsPriceSignTvClosure2(val itemView: View) : () -> TextView? {
    override fun invoke(): TextView? =
        itemView.findViewById<TextView>(R.id.goods_price_sign_tv)
}
