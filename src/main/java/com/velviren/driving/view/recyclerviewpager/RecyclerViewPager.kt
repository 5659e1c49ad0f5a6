package com.velviren.driving.view.recyclerviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that shows one page at a time: a drag or fling settles on a whole page, and the
 * listeners hear of each page change and of a drag past the last page. triggerOffset and
 * flingFactor keep the callers' tuning; the snap helper settles pages on its own terms.
 */
class RecyclerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    interface OnPageChangedListener {
        fun onPageChanged(oldPosition: Int, newPosition: Int)

        fun onReachEnd() {}
    }

    var singlePageFling = false
    var triggerOffset = 0.25f
    var flingFactor = 0.15f

    /** The page shown. */
    var currentPosition = 0
        private set

    private val snapHelper = PagerSnapHelper()
    private val listeners = mutableListOf<OnPageChangedListener>()
    private var dragged = false

    init {
        snapHelper.attachToRecyclerView(this)
    }

    fun addOnPageChangedListener(listener: OnPageChangedListener) {
        listeners.add(listener)
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        pageTo(position)
    }

    override fun smoothScrollToPosition(position: Int) {
        super.smoothScrollToPosition(position)
        pageTo(position)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_DRAGGING) dragged = true
        if (state != SCROLL_STATE_IDLE) return
        val snapView = layoutManager?.let { snapHelper.findSnapView(it) } ?: return
        val position = getChildAdapterPosition(snapView)
        val last = (adapter?.itemCount ?: 0) - 1
        if (position == currentPosition && position == last && dragged) listeners.forEach { it.onReachEnd() }
        dragged = false
        if (position != NO_POSITION) pageTo(position)
    }

    private fun pageTo(position: Int) {
        if (position == currentPosition) return
        val old = currentPosition
        currentPosition = position
        listeners.forEach { it.onPageChanged(old, position) }
    }
}
