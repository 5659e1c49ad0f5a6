package com.velviren.driving.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid of spanCount columns: verticalSpacing between rows, horizontalSpacing between
 * columns; with includeEdge the same spacing also goes round the outside, else edgeSpacing on the
 * left and right edges and topSpacing above the first row.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int,
    private val edgeSpacing: Int,
    private val topSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean) :
        this(spanCount, spacing, spacing, 0, 0, includeEdge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
            outRect.right = (column + 1) * horizontalSpacing / spanCount
            if (position < spanCount) outRect.top = verticalSpacing
            outRect.bottom = verticalSpacing
        } else {
            outRect.left = if (column == 0) edgeSpacing else column * horizontalSpacing / spanCount
            outRect.right = if (column == spanCount - 1) edgeSpacing else horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
            outRect.top = if (position < spanCount) topSpacing else verticalSpacing
        }
    }
}
