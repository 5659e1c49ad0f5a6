/*
 * Displays a titled, read-only value row. The constructor inflates the layout and reads the title
 * and line visibility from the PlatformInputView styleable. Callers then push text through
 * setContent or setContentWithColor and read it back with getContent.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutPlatformInputV3Binding

class PlatformInputV3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutPlatformInputV3Binding
    private var title: String? = ""
    private var hint: String? = ""
    private var showLine: Boolean = false
    private var enabled:Boolean = false

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutPlatformInputV3Binding.inflate(inflater, this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PlatformInputView)
        title = ta.getString(R.styleable.PlatformInputView_cInput_title)
        hint = ta.getString(R.styleable.PlatformInputView_cInput_hint)
        // An absent attribute yields true, so the divider is shown unless the layout sets it
        // false; the false initializer is always overwritten here.
        showLine = ta.getBoolean(R.styleable.PlatformInputView_cInput_showLine,true)
        enabled = ta.getBoolean(R.styleable.PlatformInputView_cInput_enabled,true)

        ta.recycle()

        binding.tvTitle.text = title
        if (showLine) binding.viewLine.visible() else binding.viewLine.gone()
    }

    fun setContentWithColor(cContent:String,useBlack :Boolean){
        binding.tvContent.text = cContent
        // When useBlack is false, the text is drawn in the color_C25353 resource instead of black;
        // setContent leaves the current color unchanged.
        if(useBlack) binding.tvContent.setTextColor(Color.BLACK) else binding.tvContent.setTextColor(resources.getColor(R.color.color_C25353))
    }

    fun setContent(cContent:String){
       binding.tvContent.text = cContent
    }
    /**
     * Returns the displayed text with surrounding whitespace removed, so "  A1 " comes back as
     * "A1".
     */
    fun getContent(): String = binding.tvContent.text.toString().trim()

}
