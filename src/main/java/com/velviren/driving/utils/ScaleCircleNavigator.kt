/*
 * Draws a horizontal row of page dots and keeps one of them highlighted. The setters only store
 * values, so the owner calls notifyDataSetChanged afterwards to measure and draw again. After
 * that, onPageSelected moves the highlight and redraws. centerX lays out every circle in a slot
 * sized by the selected radius, so it is shared by drawing and by tap hit-testing. That way a tap
 * lands on the same circle that was drawn.
 */
package com.velviren.driving.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * The page dots of a MagicIndicator: one circle per page, the current page's circle larger and in the selected colour;
 * a tap on a circle hands its index to the click listener.
 */
class ScaleCircleNavigator(context: Context) : View(context), IPagerNavigator {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = context.resources.displayMetrics.density
    private val radius = 3 * density
    private val selectedRadius = 4 * density
    private val spacing = 8 * density
    private var circleCount = 0
    private var selected = 0
    private var selectedColor = 0
    private var normalColor = 0
    private var clickListener: ((Int) -> Unit)? = null

    fun setCircleCount(count: Int) { circleCount = count }
    fun setSelectedCircleColor(color: Int) { selectedColor = color }
    fun setNormalCircleColor(color: Int) { normalColor = color }
    fun setCircleClickListener(listener: (Int) -> Unit) { clickListener = listener }

    /**
     * The row is centred in the view's width. For example, at density 2 with three circles, the
     * row is 3×16 + 2×16 = 80 px. In a 200 px view it starts at 60, which gives centres at 68, 100
     * and 132.
     */
    private fun centerX(index: Int): Float {
        val total = circleCount * 2 * selectedRadius + (circleCount - 1).coerceAtLeast(0) * spacing
        return (width - total) / 2 + selectedRadius + index * (2 * selectedRadius + spacing)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for one slot plus one spacing per circle, plus padding, for example 3 × 32 = 96 px
        // at density 2. The height is twice the largest diameter.
        val w = (circleCount * (2 * selectedRadius + spacing)).toInt() + paddingLeft + paddingRight
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize((4 * selectedRadius).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until circleCount) {
            paint.color = if (i == selected) selectedColor else normalColor
            canvas.drawCircle(centerX(i), height / 2f, if (i == selected) selectedRadius else radius, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && circleCount > 0) {
            val index = (0 until circleCount).minByOrNull { kotlin.math.abs(centerX(it) - event.x) } ?: return true
            clickListener?.invoke(index)
        }
        return clickListener != null
    }

    /**
     * The highlight jumps on selection and does not follow the scroll.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) { selected = position; invalidate() }
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onAttachToMagicIndicator() {}
    override fun onDetachFromMagicIndicator() {}
    override fun notifyDataSetChanged() { requestLayout(); invalidate() }
}
