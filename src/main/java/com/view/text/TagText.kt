package com.view.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.widget.TextView
import tag.TagConfig

/**
 * Puts a tag in front of the text the view shows: the config's text on a rounded background,
 * with its padding and right margin.
 */
fun TextView.addTag(config: TagConfig) {
    val label = config.text ?: return
    val builder = SpannableStringBuilder(label).append(text)
    builder.setSpan(TagSpan(config), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}

private class TagSpan(private val config: TagConfig) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val width = paint.measureText(text, start, end)
        return (width + config.leftPadding + config.rightPadding + config.marginRight).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val width = paint.measureText(text, start, end) + config.leftPadding + config.rightPadding
        val color = paint.color
        paint.color = config.backgroundColor
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), config.radius, config.radius, paint)
        paint.color = config.textColor
        canvas.drawText(text, start, end, x + config.leftPadding, y.toFloat(), paint)
        paint.color = color
    }
}
