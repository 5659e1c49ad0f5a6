/*
 * Spaces grid items through offsets in getItemOffsets and fills those gaps with the given color in
 * onDraw, which draws beneath the items. Columns come from position modulo spanCount.
 */
package com.velviren.driving.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class GridEdgeSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    @ColorInt color: Int = Color.WHITE
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With spanCount 3, position 4 is column 1 of the second row, so it gets right and top
        // spacing; the last column gets no right gap and the first row no top gap.
        val column = position % spanCount
        // 为右边留空间
        if (column < spanCount - 1) {
            outRect.right = spacing
        }
        // 为左边不留空间
        if (column > 0) {
            outRect.left = 0
        }
        // 为上方留空间
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        val itemCount = parent.adapter?.itemCount ?: 0
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val position = parent.getChildAdapterPosition(child)

            // 判断是否是最后一行（包括未填满的最后一行）
            val isLastRow = if (itemCount % spanCount == 0) {
                // 最后一行已排满
                position >= itemCount - spanCount
            } else {
                // 最后一行未排满
                position >= itemCount - (itemCount % spanCount)
            }

            // 绘制右侧分割线，增加宽度和高度
            val left = child.right + params.rightMargin
            val right = left + spacing
            val top = child.top - params.topMargin
            val bottom = child.bottom + params.bottomMargin
            // The column here comes from the visible child index i, not the adapter position; the
            // strip runs spacing below the child to fill the corner beneath it.
            if (i % spanCount < spanCount - 1) { // i列 < 最后一列
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom + spacing.toFloat(), paint)
            }

            // 绘制上方分割线
            if (position >= spanCount) {
                // Fills the top offset that getItemOffsets leaves for rows after the first.
                val topSpacing = top - spacing
                c.drawRect(
                    child.left - params.leftMargin.toFloat(),
                    topSpacing.toFloat(),
                    child.right + params.rightMargin.toFloat(),
                    top.toFloat(),
                    paint
                )
            }

            // 如果不是最后一行，绘制行之间的分割线
            if (!isLastRow) {

                val startX = child.left - params.leftMargin.toFloat()
                val endX = child.right + params.rightMargin.toFloat()
                val lineTop = bottom.toFloat()
                val lineBottom = lineTop + spacing.toFloat()
                // Extending endX by spacing covers the crossing with the vertical strip to the
                // right.
                c.drawRect(startX, lineTop, endX+spacing, lineBottom, paint)
            }
        }
    }
}
