/*
 * Shows an inspection group header. Glide loads the group's inspectTypeImg into the icon view, and
 * the title shows inspectType.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.listener.InspectionEventListener
import com.bumptech.glide.Glide
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.velviren.driving.databinding.LayoutUpdateCarInspectionGroupBinding

/**
 * 更新检测组视图，继承自ConstraintLayout
 */
class UpdateInspectionGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    private val binding = LayoutUpdateCarInspectionGroupBinding.inflate(LayoutInflater.from(context), this, true)
    
    /**
     * 绑定组数据
     */
    fun bindGroup(group: InspectionGroup, mListener: InspectionEventListener?) {
        // Glide is tied to this view's context, so the load follows that context's lifecycle. The
        // listener parameter is not used in this method.
        binding.apply {
            // 加载图标
            Glide.with(context)
                .load(group.inspectTypeImg)
                .into(ivCheckUpdateGroupIcon)
            
            // 设置标题
            tvCheckGroupTitle.text = group.inspectType
        }
    }
}
