package com.syvetor.drama.innerbuy

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

// The goods grid's layout: three a row, laid out in full inside the scrolling page.
class DramaInnerBuyFragmentBSetUpGoodsRecyclerViewClosure1x1(context: Context) : GridLayoutManager(context, 3) {
    /**
     * No vertical scroll of its own, so the page around it takes every vertical drag.
     */
    override fun canScrollVertically(): Boolean = false
}
