package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutPlatformAuthDetailBinding

/**
 * Read-only row showing a title and content, both initially taken from XML attributes.
 */
class PlatformAuthDetailView @JvmOverloads constructor(context: Context, attrs:AttributeSet?,defStyleAttr:Int=0)
    :ConstraintLayout(context,attrs,defStyleAttr) {
    private var titleText:String?=""
    private var contentText:String?=""
    private lateinit var binding: LayoutPlatformAuthDetailBinding
    init {
        binding = LayoutPlatformAuthDetailBinding.inflate(LayoutInflater.from(context),this,true)
        // Attributes are read by index: 1 is the title and 0 is the content. Reordering the
        // styleable entries swaps them.
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.PlatformAuthDetailView)
        titleText = typedArray.getString(1)
        contentText = typedArray.getString(0)
        // The TypedArray must not be used after recycle.
        typedArray.recycle()
        binding.apply {
            tvTitle.text = titleText
            tvContent.text = contentText
        }
    }

    fun setContentColor(color:Int){
        binding.tvContent.setTextColor(color)
    }

    fun setContent(content:String){
        binding.tvContent.setText(content)
    }
}
