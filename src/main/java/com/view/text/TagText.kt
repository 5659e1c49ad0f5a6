/*
 * Draws a tag in front of a TextView's text. addTag prepends the tag's text and covers it with a
 * ReplacementSpan, which measures and paints it as a rounded box with its own colours and optional
 * text size.
 */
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
    // With no tag text the view is left unchanged.
    val label = config.text ?: return
    // The current text follows the label, so a second addTag stacks another tag in front of the
    // first.
    val builder = SpannableStringBuilder(label).append(text)
    builder.setSpan(TagSpan(config), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}

private class TagSpan(private val config: TagConfig) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Example: marginLeft 4, label width 30, paddings 6 and 6, and marginRight 8 give 54
        // pixels, truncated to Int. fm is left alone, so the line keeps the text's height.
        val width = tagPaint(paint).measureText(text, start, end)
        return (config.marginLeft + width + config.leftPadding + config.rightPadding + config.marginRight).toInt()
    }

    /** The text's paint, or a copy of it at the tag's own text size. */
    private fun tagPaint(paint: Paint): Paint =
        config.textSize?.let { size -> Paint(paint).also { it.textSize = size } } ?: paint

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val textPaint = tagPaint(paint)
        val left = x + config.marginLeft
        val width = textPaint.measureText(text, start, end) + config.leftPadding + config.rightPadding
        // The box runs from top plus marginTop down to the line's bottom; marginRight only
        // reserves space after it, through getSize.
        val rect = RectF(left, top + config.marginTop, left + width, bottom.toFloat())
        val color = paint.color
        // The shared paint is borrowed for the fill and the border, and its colour and style are
        // put back afterwards.
        paint.color = config.backgroundColor
        canvas.drawRoundRect(rect, config.radius, config.radius, paint)
        if (config.borderColor != 0) {
            val style = paint.style
            paint.color = config.borderColor
            paint.style = Paint.Style.STROKE
            canvas.drawRoundRect(rect, config.radius, config.radius, paint)
            paint.style = style
        }
        paint.color = color
        textPaint.color = config.textColor
        canvas.drawText(text, start, end, left + config.leftPadding, y.toFloat(), textPaint)
        // With no tag text size, textPaint is the shared paint, so its colour is restored again
        // after the label is drawn.
        if (textPaint === paint) paint.color = color
    }
}
