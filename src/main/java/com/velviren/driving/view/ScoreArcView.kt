/*
 * Draws a score as a 270° gauge: a grey track, then a teal arc sized by the score over it, and the
 * number centred inside.
 */
package com.velviren.driving.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A trip's score (0-100) as an arc over a grey track, with the number in its middle.
 */
class ScoreArcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Only setScore changes this, so the value stays in 0..100.
     */
    var score = 0
        private set

    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
        color = Color.parseColor("#DDDDDD")
    }
    /**
     * Copies the track's stroke style and width and only changes the colour.
     */
    private val arc = Paint(track).apply { color = Color.parseColor("#0D5F64") }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
        textSize = 36f
    }
    private val bounds = RectF()

    fun setScore(value: Int) {
        // For example, 120 becomes 100 and -5 becomes 0.
        score = value.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = track.strokeWidth
        // The stroke is centred on the oval, so insetting by its full width keeps it inside the
        // view.
        bounds.set(inset, inset, width - inset, height - inset)
        // Starts at 135°, clockwise from 3 o'clock, which leaves the gap at the bottom. A score of
        // 50 sweeps 135°.
        canvas.drawArc(bounds, 135f, 270f, false, track)
        canvas.drawArc(bounds, 135f, 270f * score / 100, false, arc)
        // Ascent is negative, so subtracting the mean of ascent and descent centres the glyphs
        // vertically on the view's middle.
        canvas.drawText(score.toString(), width / 2f, height / 2f - (text.ascent() + text.descent()) / 2, text)
    }
}
