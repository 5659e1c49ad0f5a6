/*
 * Collects text in one SpannableStringBuilder. append adds plain text, and appendStyled puts
 * colour, size and optional bold spans on exactly the range it has just added. build returns that
 * same builder, so appends made later also change a text that was already returned.
 */
package com.velviren.core.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

/**
 * Builds a text of plain and styled pieces: create().append("...").appendStyled("12", color, 13,
 * bold = true).build().
 */
class SpannableTextBuilder private constructor() {
    private val builder = SpannableStringBuilder()

    fun append(text: CharSequence?): SpannableTextBuilder {
        builder.append(text ?: "")
        return this
    }

    /** Appends text in the given colour and size (sp), bold when asked. */
    fun appendStyled(
        text: CharSequence?,
        @ColorInt color: Int,
        sizeSp: Int,
        bold: Boolean = false
    ): SpannableTextBuilder {
        // start and end are read around the append, so the spans cover only the new text and leave
        // earlier pieces unstyled.
        val start = builder.length
        builder.append(text ?: "")
        val end = builder.length
        builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The true flag makes the size count in density-independent pixels, so 13 becomes 39 px at
        // density 3.
        builder.setSpan(AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) {
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun build(): CharSequence = builder

    companion object {
        @JvmStatic
        fun create() = SpannableTextBuilder()
    }
}
