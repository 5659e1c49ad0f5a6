package com.velviren.driving.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid that measures all its rows, so it shows whole inside a scrolling parent (GridLayoutManager
 * measures its children itself when the RecyclerView wraps its content).
 */
class FullyGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun isAutoMeasureEnabled(): Boolean = true
}
