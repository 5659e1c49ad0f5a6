/*
 * Action tile showing an icon and a label taken from the action_icon and action_text XML
 * attributes, inflated into a FrameLayout. The setters can replace the icon or label later. A red
 * dot reflects the user config, but only when updateRedPoint is called explicitly.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutCenterActionItemBinding

class CenterActionItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * -1 means the XML set no icon. The value is still passed to setImageResource.
     */
    internal  var actionIconRes: Int = -1
    internal  var actionText: String? = ""

    lateinit var  binding: LayoutCenterActionItemBinding

    init {
        // 获取XML中自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CenterActionItemView)
        // A missing icon gives -1.
        actionIconRes = typedArray.getResourceId(R.styleable.CenterActionItemView_action_icon, -1)
        // Null when the attribute is absent.
        actionText = typedArray.getString(R.styleable.CenterActionItemView_action_text)
        // Recycled right after reading and before inflation, as the TypedArray must not be reused.
        typedArray.recycle()

        // 使用ViewBinding加载布局
        binding = LayoutCenterActionItemBinding.inflate(LayoutInflater.from(context), this, true)


        // 初始化View
        initViews()

        // 绑定数据
        bindViews()
    }

    /**
     * Applies the values read in init. The setters do not update these fields, so calling this
     * again restores the XML icon and text.
     */
    fun bindViews() {
        binding.ivAction?.setImageResource(actionIconRes)
        binding.tvAction?.setText(actionText)

    }
    /**
     * The dot is shown only when a user exists and isInspectNear equals 1. A missing user or any
     * other value hides it.
     */
    fun updateRedPoint(){

        val data = MainManager.userInfo
        if (data!=null){
            if (data.userConfig.isInspectNear==1){
                binding.redPoint.visibility = VISIBLE
            }else{
                binding.redPoint.visibility = GONE
            }
        }else{
            binding.redPoint.visibility = GONE
        }

    }
    /**
     * Empty hook, called in init before bindViews.
     */
    fun initViews() {

    }

    fun setActionIcon(iconRes: Int) {
        binding.ivAction.setImageResource(iconRes)
    }

    fun setActionText(text: String) {
        binding.tvAction.setText(text)
    }

}
