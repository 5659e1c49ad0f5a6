package com.velviren.core.ext

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls smoothly until the item at [position] is in view, taking [millisecondsPerInch] per inch
 * (smaller is faster).
 */
fun RecyclerView.scrollToItem(position: Int, millisecondsPerInch: Float) {
    val manager = layoutManager ?: return
    val scroller = object : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
            millisecondsPerInch / displayMetrics.densityDpi
    }
    scroller.targetPosition = position.coerceIn(0, maxOf(0, (adapter?.itemCount ?: 1) - 1))
    manager.startSmoothScroll(scroller)
}
