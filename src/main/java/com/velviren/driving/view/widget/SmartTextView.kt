/*
 * Turns a marked-up string into styled text. Each "[text](tag)" becomes its bare text, coloured
 * with HIGHLIGHT only when the tag is high_light; any other word tag just drops the brackets. Text
 * between and after matches is copied unchanged.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows marked-up content: "[12](high_light)" shows 12 highlighted, the rest as
 * plain text.
 */
class SmartTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setContent(content: String) {
        val builder = SpannableStringBuilder()
        var last = 0
        // Example: for "a[12](high_light)b", "a" is appended, then "12" at 1..3 gets the span,
        // last moves past ")", and the tail appends "b".
        for (match in MARKUP.findAll(content)) {
            builder.append(content, last, match.range.first)
            val start = builder.length
            builder.append(match.groupValues[1])
            if (match.groupValues[2] == "high_light") {
                builder.setSpan(ForegroundColorSpan(HIGHLIGHT), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            last = match.range.last + 1
        }
        builder.append(content, last, content.length)
        text = builder
    }

    private companion object {
        /**
         * Group 1 is the bracketed text, which may be empty; group 2 is a tag of word characters.
         * A tag with other characters does not match and stays literal.
         */
        val MARKUP = Regex("\\[([^\\]]*)]\\((\\w+)\\)")
        val HIGHLIGHT = Color.parseColor("#DF3A3A")
    }
}
