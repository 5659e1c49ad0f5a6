package com.velviren.driving.utils

import android.graphics.Paint
import android.widget.TextView

/** Text weights between normal and bold, drawn by stroking the glyphs a little. */
object TextWeightUtils {

    enum class FontWeight(val stroke: Float) {
        NORMAL(0f),
        MEDIUM(0.8f)
    }

    fun setFontWeight(view: TextView, weight: FontWeight) {
        view.paint.style = if (weight.stroke > 0f) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
        view.paint.strokeWidth = weight.stroke
        view.invalidate()
    }
}
