/*
 * Gives each cell shares of the column gaps, so the full gap falls between neighbouring columns
 * and none falls at the grid's edges. Only rows after the first get a top gap.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the items of a grid only between them: horizontalSpacing between columns, verticalSpacing between rows. */
class GridSpaceItemDecoration2(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // For spanCount 3 and horizontalSpacing 30, columns get left/right 0/20, 10/10 and 20/0,
        // so each gap between columns is 30 and each cell gives up 20.
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        outRect.top = if (position < spanCount) 0 else verticalSpacing
    }
}
