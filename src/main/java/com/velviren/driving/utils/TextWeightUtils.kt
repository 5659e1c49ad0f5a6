package com.velviren.driving.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * TextView字体粗细工具类
 */
object TextWeightUtils {

    /**
     * 字体粗细枚举
     */
    enum class FontWeight {
        /**
         * NORMAL and BOLD also clear fake bold, because that flag stays set on the TextView's
         * paint until something resets it.
         */
        NORMAL,   // 常规
        BOLD,     // 粗体 (Typeface.BOLD)
        /**
         * MEDIUM is drawn as the regular typeface with fake bold, not a real medium font.
         */
        MEDIUM    // 假加粗
    }

    /**
     * 设置TextView字体粗细
     * @param textView 目标TextView
     * @param weight 字体粗细
     */
    fun setFontWeight(textView: TextView, weight: FontWeight) {
        when (weight) {
            FontWeight.NORMAL -> {
                textView.setTypeface(null, Typeface.NORMAL)
                textView.paint.isFakeBoldText = false
            }
            FontWeight.BOLD -> {
                textView.setTypeface(null, Typeface.BOLD)
                textView.paint.isFakeBoldText = false
            }
            // Fake bold here applies to the whole view's paint, not just part of the text.
            FontWeight.MEDIUM -> {
                // 设置常规字体但启用假加粗
                textView.setTypeface(null, Typeface.NORMAL)
                textView.paint.isFakeBoldText = true
            }
        }
    }

    /**
     * 应用关键词加粗
     * @param textView 目标TextView
     * @param fullText 完整文本
     * @param keywords 需要加粗的关键词列表
     * @param weight 字体粗细
     */
    fun applyKeywordWeight(
        textView: TextView,
        fullText: String,
        keywords: List<String>,
        weight: FontWeight
    ) {
        val spannableString = SpannableString(fullText)

        keywords.forEach { keyword ->
            // 空关键词无法推进查找位置
            if (keyword.isEmpty()) return@forEach
            // The search resumes at the end of each match, so overlaps are skipped: "aa" in "aaa"
            // marks only 0..2.
            var startIndex = fullText.indexOf(keyword)
            while (startIndex >= 0) {
                val endIndex = startIndex + keyword.length

                // 应用样式
                val span = createSpan(weight)
                spannableString.setSpan(
                    span,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                startIndex = fullText.indexOf(keyword, endIndex)
            }
        }

        textView.text = spannableString
    }

    /**
     * 应用正则表达式加粗
     * @param textView 目标TextView
     * @param fullText 完整文本
     * @param regex 正则表达式
     * @param weight 字体粗细
     */
    fun applyRegexWeight(
        textView: TextView,
        fullText: String,
        regex: Regex,
        weight: FontWeight
    ) {
        val spannableString = SpannableString(fullText)

        regex.findAll(fullText).forEach { matchResult ->
            val startIndex = matchResult.range.first
            // range.last is inclusive and setSpan wants an exclusive end, so add 1. An empty match
            // gives a zero-length span.
            val endIndex = matchResult.range.last + 1

            // 应用样式
            val span = createSpan(weight)
            spannableString.setSpan(
                span,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannableString
    }

    /**
     * 根据粗细类型创建对应的Span
     */
    private fun createSpan(weight: FontWeight): MetricAffectingSpan {
        return when (weight) {
            FontWeight.BOLD -> StyleSpan(Typeface.BOLD)
            FontWeight.MEDIUM -> FakeBoldSpan()
            FontWeight.NORMAL -> StyleSpan(android.graphics.Typeface.NORMAL)
        }
    }

    /**
     * 自定义FakeBold Span
     */
    private class FakeBoldSpan : MetricAffectingSpan() {
        private fun applyFakeBold(paint: TextPaint) {
            paint.isFakeBoldText = true
        }

        override fun updateMeasureState(tp: TextPaint) {
            applyFakeBold(tp)
        }

        override fun updateDrawState(tp: TextPaint) {
            applyFakeBold(tp)
        }
    }
}
