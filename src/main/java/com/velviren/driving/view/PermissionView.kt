package com.velviren.driving.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R

/**
 * A tip row built from three XML attributes: content text, setting text and whether to show the
 * icon.
 */
class PermissionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var showIcon: Boolean = false
    private var settingText: String? = ""
    private lateinit var binding: com.velviren.driving.databinding.ViewPermissionTipsBinding
    private var contentText: String? = ""

    init {
        // The indices are positions in R.styleable.PermissionView and follow its attribute order.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PermissionView)
        showIcon = typedArray.getBoolean(1, false)
        contentText = typedArray.getString(0)
        settingText = typedArray.getString(2)
        typedArray.recycle()
        binding = com.velviren.driving.databinding.ViewPermissionTipsBinding.inflate(LayoutInflater.from(context), this, true)
        refresh()
    }


    fun refresh() {
        binding.tvContent?.text = contentText
        binding.tvSetting?.text = settingText
        // A hidden icon uses GONE, so the text takes its space.
        binding.icPermission?.visibility = if (showIcon) View.VISIBLE else View.GONE
    }

}
