/*
 * Displays an icon with a description and two content lines, all read once from XML attributes
 * when the view is built; afterwards only the first content line can change, through
 * setMainContent.
 */
package com.velviren.driving.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutAnalyseBinding
import kotlin.jvm.JvmOverloads

class AnalyseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var iconRes = -1
    private var descText: String? = null
    private var content1: String? = null
    private var content2: String? = null

    private val binding: LayoutAnalyseBinding = LayoutAnalyseBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnalyseView)
        descText = typedArray.getString(R.styleable.AnalyseView_analyse_desc)
        content1 = typedArray.getString(R.styleable.AnalyseView_analyse_content1)
        content2 = typedArray.getString(R.styleable.AnalyseView_analyse_content2)
        iconRes = typedArray.getResourceId(R.styleable.AnalyseView_analyse_icon, -1)
        // recycle must follow the last get call, because the TypedArray cannot be read once it is
        // returned to the pool.
        typedArray.recycle()
        updateViews()
    }

    // 更新视图内容的辅助方法
    private fun updateViews() {
        binding.ivAnalyse?.setImageResource(iconRes)
        binding.tvAnalyseDesc?.text = descText
        binding.tvAnalyseContent1?.text = content1
        binding.tvAnalyseContent2?.text = content2
    }

    fun setMainContent(mainContent: String) {
        // Changes only the shown text; the content1 field keeps the XML value, though nothing
        // reads that field again after init.
        binding.tvAnalyseContent1?.text = mainContent
    }
}
