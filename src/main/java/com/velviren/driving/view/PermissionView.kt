/*
 * Shows a permission tip with content text, a setting text and an optional icon, all read from XML
 * attributes when the view is built. The attributes are read first, then the binding is inflated,
 * and refresh copies the stored fields into it; nothing here changes those fields afterwards.
 */
package com.velviren.driving.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R

class PermissionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var showIcon: Boolean = false
    private var settingText: String? = ""
    private lateinit var binding: com.velviren.driving.databinding.ViewPermissionTipsBinding
    private var contentText: String? = ""

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PermissionView)
        showIcon = typedArray.getBoolean(R.styleable.PermissionView_permissionTip_showIcon, false)
        contentText = typedArray.getString(R.styleable.PermissionView_permissionTip_content)
        settingText = typedArray.getString(R.styleable.PermissionView_permissionTip_setting)
        typedArray.recycle()
        binding = com.velviren.driving.databinding.ViewPermissionTipsBinding.inflate(LayoutInflater.from(context), this, true)
        refresh()
    }


    fun refresh() {
        binding.tvContent?.text = contentText
        binding.tvSetting?.text = settingText
        // GONE removes the icon's space when showIcon is false, which is also the default when the
        // attribute is absent.
        binding.icPermission?.visibility = if (showIcon) View.VISIBLE else View.GONE
    }

}
