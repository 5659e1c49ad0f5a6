/*
 * Compound view showing a distance and a duration value under two titles read from XML attributes.
 * The init block reads the ScoreVIew attributes, inflates layout_score_view into this layout and
 * only then writes the titles, because the title views exist only after inflation. setValues
 * either sets each value as plain text or passes it through applyHighlight, which colors every
 * character except the last in orange via setColorSpan. All child lookups go through
 * findCachedView, which keeps found views in viewCache until clearViews empties it.
 */
package com.velviren.driving.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R

/**
 * 定义一个视图类 ScoreView，继承自 ConstraintLayout
 */
class ScoreView @JvmOverloads constructor(
    context: Context, // 上下文对象
    attrs: AttributeSet?, // 属性集，允许为空
    defStyle: Int = 0 // 默认样式
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Keys are view ids; only found views are stored, so an id missing from the layout is searched
     * for again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>() // 用于缓存视图
    private var durationTitle: String? = "" // 存储持续时间标题
    private var distanceTitle: String? = "" // 存储距离标题

    init {
        // 获取在 attrs.xml 中定义的自定义样式属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScoreVIew)
        // getString gives null when the attribute is not set in XML, and the title then shows as
        // empty text.
        distanceTitle = typedArray.getString(R.styleable.ScoreVIew_score_distanceTitle) // 获取距离标题
        durationTitle = typedArray.getString(R.styleable.ScoreVIew_score_durationTitle) // 获取持续时间标题
        typedArray.recycle() // 释放 typedArray

        // Passing this as root attaches the layout's children directly, so findViewById on this
        // view finds them.
        LayoutInflater.from(context).inflate(R.layout.layout_score_view, this) // 使用自定义布局文件
        updateTitles() // 更新 UI 上的标题
    }

    private fun updateTitles() {
        // 查找并设置距离标题
        val tvDistanceTitle = findCachedView(R.id.tv_distance_title) as? AppCompatTextView
        tvDistanceTitle?.text = distanceTitle

        // 查找并设置持续时间标题
        val tvDurationTitle = findCachedView(R.id.tv_duration_title) as? AppCompatTextView
        tvDurationTitle?.text = durationTitle
    }

    /**
     * 应用高亮样式到给定的 TextView 上。
     * 除了最后一个字符外，所有字符都会被高亮显示。
     *
     * @param textView 要设置的 TextView
     * @param fullText 要显示的完整文本
     */
    private fun applyHighlight(textView: TextView?, fullText: String) {
        val spannableString = SpannableStringBuilder(fullText) // 创建 SpannableStringBuilder
        textView?.apply {
            // 创建可编辑的 SpannableStringBuilder
            val highlightedText = SpannableStringBuilder().apply {
                // 将原始文本追加进去
                append(spannableString)

                // 除了最后一个字符外，其他字符高亮显示
                val highlightColor = "#F59F20" // 高亮颜色
                // Example: "120" (length 3) gets a span over [0, 2), coloring "12" and leaving "0"
                // plain; a one-character text gets an empty span, and the empty check avoids a
                // span whose end lies before its start.
                if (fullText.isNotEmpty()) {
                    setColorSpan(this, highlightColor, 0, fullText.length - 1) // 使用简化的函数设置颜色
                }
            }
            // 设置 TextView 文本及其高亮部分
            text = SpannedString(highlightedText)
        }
    }

    /**
     * 设置指定范围内字符的颜色样式。
     *
     * @param spannableStringBuilder 字符串构建器
     * @param colorHex 颜色的十六进制字符串，例如 "#FFFFFF"
     * @param startIndex 颜色样式应用起始位置
     * @param endIndex 颜色样式应用结束位置
     */
    private fun setColorSpan(
        spannableStringBuilder: SpannableStringBuilder,
        colorHex: String,
        startIndex: Int,
        endIndex: Int
    ) {
        // Color.parseColor throws IllegalArgumentException for an unparsable string; here it only
        // receives the fixed orange value from applyHighlight.
        val colorSpan = ForegroundColorSpan(Color.parseColor(colorHex)) // 创建颜色样式
        spannableStringBuilder.setSpan(
            colorSpan,
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE // 包含起点，不包含终点
        )
    }

    /**
     * 设置距离和持续时间的文本
     *
     * @param distance 距离文本
     * @param duration 持续时间文本
     * @param shouldHighlightDistance 是否高亮显示距离
     * @param shouldHighlightDuration 是否高亮显示持续时间
     */
    fun setValues(
        distance: String?,
        duration: String?,
        shouldHighlightDistance: Boolean, // 是否高亮显示距离
        shouldHighlightDuration: Boolean  // 是否高亮显示持续时间
    ) {
        // 设置距离文本
        if (shouldHighlightDistance) {
            // A null distance becomes an empty string, so the highlight path gets non-null text
            // and adds no span.
            applyHighlight(
                findCachedView(R.id.tv_distance) as? AppCompatTextView,
                distance?:""
            ) // 应用高亮样式
        } else {
            findCachedView(R.id.tv_distance)?.let {
                val tvDistance = it as? AppCompatTextView
                // In the plain path a null value is set as is, and the span-free text replaces any
                // earlier highlighted text.
                tvDistance?.text = distance // 直接设置文本
            }
        }

        // 设置持续时间文本
        if (shouldHighlightDuration) {
            applyHighlight(
                findCachedView(R.id.tv_duration) as? AppCompatTextView,
                duration?:""
            ) // 应用高亮样式
        } else {
            findCachedView(R.id.tv_duration)?.let {
                val tvDuration = it as? AppCompatTextView
                tvDuration?.text = duration // 直接设置文本
            }
        }
    }


    // 清理视图缓存的方法
    fun clearViews() {
        // After clearing, the next findCachedView call for each id searches the hierarchy again,
        // which matters if child views were replaced.
        viewCache.clear()
    }

    // 查找缓存中的视图
    fun findCachedView(viewId: Int): View? {
        // Returns the cached view, or on a miss looks it up with findViewById; a null result is
        // returned but never cached.
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }
}
