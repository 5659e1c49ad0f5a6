/*
 * Lays out one tag as an icon, a text, or both, driven by a TagConfig passed to setConfig.
 * setConfig adds the two children in the order and direction the config's orientation asks for and
 * sizes the icon. It then shows or hides each child by type and fills in only the visible ones.
 * For TEXT_IMAGE a transparent divider spaces the icon from the text.
 */
package com.view.text.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import tag.TagConfig
import com.view.text.config.Orientation
import com.view.text.config.Type

/*
* 设置标签样式的view
* */
internal class TagItemView : LinearLayout {

   private val imageView: AppCompatImageView by lazy {
        AppCompatImageView(context)
    }
   private val textView: AppCompatTextView by lazy { AppCompatTextView(context) }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        gravity = Gravity.CENTER
    }
    //设置图标
    private fun setImage(config: TagConfig) {
        // Resource id takes precedence over drawable, and drawable over bitmap; if all three are
        // null the image is left unchanged.
        imageView.run {
            when {
                config.imageResource != null -> {
                    setImageResource(config.imageResource!!)
                }
                config.imageDrawable != null -> {
                    setImageDrawable(config.imageDrawable)
                }
                config.imageBitmap != null -> {
                    setImageBitmap(config.imageBitmap)
                }
            }
        }
    }
    //设置间距
    private fun setMargin(margin: Int) {
        // The divider appears only between children, so a margin x margin transparent square
        // spaces icon and text by that many pixels in either orientation.
        showDividers = SHOW_DIVIDER_MIDDLE
        val drawable = GradientDrawable()
        drawable.setSize(margin, margin)
        drawable.setColor(Color.TRANSPARENT)
        dividerDrawable = drawable
    }
    //设置横向还是纵向
    private fun setOrientation(orientation: Orientation) {
        // LEFT and TOP add the icon first, while RIGHT and BOTTOM add the text first. HORIZONTAL
        // or VERTICAL then decides whether that order runs across or down.
        when (orientation) {
            Orientation.LEFT -> {
                setOrientation(HORIZONTAL)
                addView(imageView)
                addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            Orientation.TOP -> {
                setOrientation(VERTICAL)
                addView(imageView)
                addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            Orientation.RIGHT -> {
                setOrientation(HORIZONTAL)
                addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                addView(imageView)
            }
            Orientation.BOTTOM -> {
                setOrientation(VERTICAL)
                addView(textView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                addView(imageView)
            }
        }
    }
    //设置文本内容
    private fun setTextView(config: TagConfig) {
        with(textView) {
            text = config.text
            setTextColor(config.textColor)
            // Sizes are in pixels; a null config size keeps the view's current textSize, which
            // getter also reports in pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, config.textSize ?: textSize)
            if (config.typeface != null) {
                typeface = config.typeface
            }
        }
    }
    //设置图标大小
    fun setImageSize(sizeW: Int?, sizeH: Int?) {
        // A missing width or height falls back to the text size in pixels, so a 42px text gives a
        // 42x42 icon. Because setConfig calls this before setTextView, the fallback reads the size
        // in effect before config.textSize is applied.
        imageView.layoutParams = LayoutParams(sizeW ?: textView.textSize.toInt(), sizeH ?: textView.textSize.toInt())
    }

    /**
     * 参数配置
     */
    fun setConfig(config: TagConfig) {
        setOrientation(config.orientation)
        setImageSize(config.imageWidth, config.imageHeight)
        when (config.type) {
            Type.TEXT -> {
                textView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                setTextView(config)
            }
            Type.TEXT_IMAGE -> {
                textView.visibility = View.VISIBLE
                imageView.visibility = View.VISIBLE
                setImage(config)
                setTextView(config)
                // The margin divider is set only for TEXT_IMAGE, the one type where both children
                // are visible.
                setMargin(config.imageMargin)
            }
            Type.IMAGE -> {
                textView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                setImage(config)
            }
            else -> {//type不支持
                // Any type other than TEXT, TEXT_IMAGE or IMAGE fails here, after the children
                // have already been added and the icon sized.
                throw IllegalArgumentException("${TagItemView::class.java.simpleName}不支持此类型")
            }
        }
    }
}
