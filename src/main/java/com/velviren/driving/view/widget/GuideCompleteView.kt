/*
 * A ConstraintLayout that inflates its guide-completion layout into itself; callers set its text
 * through setContent.
 */
package com.velviren.driving.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.databinding.LayoutGuideCompleteBinding

/**
 * 引导完成视图
 */
internal class GuideCompleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,


) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so the binding exists when the setup methods run.
     */
    val binding =
        LayoutGuideCompleteBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupListeners()
        setupViews()
    }

    /**
     * 初始化视图
     */
    @SuppressLint("CheckResult")
    private fun setupViews() {

    }

    /**
     * 初始化点击事件监听
     */
    private fun setupListeners() {
    }

    fun setContent(content:String){
        // The safe call changes nothing when the binding has no tvContent view.
        binding.tvContent?.text = content
    }

}
