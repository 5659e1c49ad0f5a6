/*
 * Shows a title and a content line whose first text comes from the authDetail_title and
 * authDetail_content XML attributes. Later, callers can replace the content and its color, while
 * the title keeps its XML value.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutPlatformAuthDetailBinding

class PlatformAuthDetailView @JvmOverloads constructor(context: Context, attrs:AttributeSet?,defStyleAttr:Int=0)
    :ConstraintLayout(context,attrs,defStyleAttr) {
    private var titleText:String?=""
    private var contentText:String?=""
    private lateinit var binding: LayoutPlatformAuthDetailBinding
    init {
        binding = LayoutPlatformAuthDetailBinding.inflate(LayoutInflater.from(context),this,true)
        // Inflation comes first so that tvTitle and tvContent exist when the attribute values are
        // applied; an attribute left unset reads as null. The typed array is recycled once both
        // strings are read.
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.PlatformAuthDetailView)
        titleText = typedArray.getString(R.styleable.PlatformAuthDetailView_authDetail_title)
        contentText = typedArray.getString(R.styleable.PlatformAuthDetailView_authDetail_content)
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
