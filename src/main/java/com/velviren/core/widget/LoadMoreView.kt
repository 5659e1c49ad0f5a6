package com.velviren.core.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.core.R

/**
 * The app's row at the end of a paged list: one line that tells whether the next page is loading,
 * failed (tap to retry) or there is no more.
 */
class LoadMoreView : com.chad.library.adapter.base.loadmore.LoadMoreView() {

    override fun createView(parent: ViewGroup): View = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun convert(holder: BaseViewHolder) {
        val text = holder.itemView as TextView
        text.text = when (loadMoreStatus) {
            STATUS_LOADING -> text.context.getString(R.string.load_more_loading)
            STATUS_FAIL -> text.context.getString(R.string.load_more_fail)
            STATUS_END -> text.context.getString(R.string.load_more_end)
            else -> ""
        }
    }

    override fun getLayoutId(): Int = 0

    override fun getLoadingViewId(): Int = 0

    override fun getLoadFailViewId(): Int = 0

    // Not 0, so the end row is shown rather than gone.
    override fun getLoadEndViewId(): Int = -1
}
