/*
 * Shows a titled selection row whose value is set by code rather than typed. The constructor reads
 * the title, placeholder, arrow icon, divider and text colour from the PlatformSelectView
 * styleable, and the placeholder stays visible until setContent replaces it. getContent reports
 * the stored content field, not the visible text.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutPlatformSelectBinding

class PlatformSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutPlatformSelectBinding
    private var title: String = ""
    private var placeholder: String = "" // 提示性文本
    private var content: String = ""
    private var arrowRes: Int = -1 // 默认不使用自定义箭头
    private var showLine: Boolean = true
    private var textColor :Int =  resources.getColor(R.color.black)
    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutPlatformSelectBinding.inflate(inflater, this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PlatformSelectView)
        title = ta.getString(R.styleable.PlatformSelectView_cSelect_title) ?: ""
        // Without a hint attribute, the row shows the built-in 请选择 placeholder.
        placeholder = ta.getString(R.styleable.PlatformSelectView_cSelect_hint) ?: "请选择"
        // -1 marks that no custom arrow resource was given and gates the branch below.
        arrowRes = ta.getResourceId(R.styleable.PlatformSelectView_cSelect_img_rightArrow, -1)
        showLine = ta.getBoolean(R.styleable.PlatformSelectView_cSelect_showLine, true)
        textColor  = ta.getColor(R.styleable.PlatformSelectView_cSelect_textColor,resources.getColor(R.color.black))
        ta.recycle()
        if (arrowRes != -1) {
            binding.ivArrow.visible()
            binding.ivArrow.setImageResource(arrowRes)
        } else {
            binding.ivArrow.invalidate()
        }
        binding.tvTitle.text = title
        binding.tvContent.text = placeholder
        binding.tvContent.setTextColor(textColor)
        if (showLine) binding.viewLine.visible() else binding.viewLine.gone()
    }

    fun setContent(cContent: String) {
        // The value is kept separately, so getContent returns "" while only the placeholder is
        // showing.
        content = cContent
        binding.tvContent.text = cContent
    }

    fun setContentText(cContent: String) {
        // Changes only the displayed text; content keeps its previous value, so getContent does
        // not see this text.
        binding.tvContent.setText(cContent)
    }

    fun getContent(): String = content
}
