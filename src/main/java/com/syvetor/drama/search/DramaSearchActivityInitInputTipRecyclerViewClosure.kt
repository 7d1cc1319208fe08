/*
 * Calls DramaSearchAdapter.onScrollStop once each time scrolling settles into idle. The previous
 * scroll state is stored on the adapter, not on this listener.
 */
package com.syvetor.drama.search

import androidx.recyclerview.widget.RecyclerView

// Tells the adapter's holders when scrolling comes to rest
class DramaSearchActivityInitInputTipRecyclerViewClosure : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (recyclerView.adapter is DramaSearchAdapter) {
            val recyclerViewOnScrollStateChangedLastState =
                (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
            // The adapter's stored state starts at -1, so the first idle report also counts as a
            // stop, while repeated idle reports do nothing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                (recyclerView.adapter as DramaSearchAdapter).onScrollStop()
            }
            (recyclerView.adapter as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState = newState
        }
    }
}
