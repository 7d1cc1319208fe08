package com.syvetor.drama.innerbuy

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

// The user comments' layout: one a row, laid out in full inside the scrolling page.
class DramaInnerBuyFragmentBSetUpUserCommentRecyclerViewClosure1x1(context: Context) : LinearLayoutManager(context) {
    /**
     * No vertical scroll of its own, so the page around it takes every vertical drag.
     */
    override fun canScrollVertically(): Boolean = false
}
