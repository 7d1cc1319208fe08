package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a grid: horizontalSpacing between columns, verticalSpacing between rows,
 * edgeHorizontal left and right of the grid, edgeVertical above the first row and below the last.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val edgeHorizontal: Int,
    private val edgeVertical: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps the offsets it had.
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val column = position % spanCount
        // Each column gets the same width: the edges and gaps are shared out over the columns.
        val total = edgeHorizontal * 2 + horizontalSpacing * (spanCount - 1)
        // Each item's left plus right equals each, so every column loses the same width. With 3
        // spans, edge 16 and spacing 8: total 48 and each 16. Columns get left/right 16/0, 8/8 and
        // 0/16, so the gaps come out at 8. Integer division drops any remainder.
        val each = total / spanCount
        outRect.left = edgeHorizontal + column * (horizontalSpacing - each)
        outRect.right = each - outRect.left
        outRect.top = if (position < spanCount) edgeVertical else verticalSpacing
        // Position of the last row's first item. For example, 7 items in 3 spans give 6, so only
        // position 6 gets the bottom edge.
        val lastRowStart = count - 1 - (count - 1) % spanCount
        outRect.bottom = if (position >= lastRowStart) edgeVertical else 0
    }
}
