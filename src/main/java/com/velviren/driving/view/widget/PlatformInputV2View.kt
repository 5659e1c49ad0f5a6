/*
 * Shows a titled single-line input with an optional unit label. It is configured from the
 * PlatformInputView XML attributes: title, hint, unit, divider visibility, whether editing is
 * allowed and an input mode. The init block applies these once; afterwards callers set the text
 * with setInputText or setInputTextAndColor and read it back with getContent.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutPlatformInputV2Binding

class PlatformInputV2View @JvmOverloads constructor(context: Context, attrs:AttributeSet?,defStyleAttr:Int=0)
    :ConstraintLayout(context,attrs,defStyleAttr) {
    private var title:String?=""
    private var hint:String?=""
    private var unit:String?=""
    /**
     * These defaults are overwritten in init by the attribute values.
     */
    private var showLine = false
    private lateinit var binding: LayoutPlatformInputV2Binding
    private var enabled = false
    init {
        binding = LayoutPlatformInputV2Binding.inflate(LayoutInflater.from(context),this,true)
        // showLine and enabled default to true, the input mode to -1.
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.PlatformInputView)
        title = typedArray.getString(R.styleable.PlatformInputView_cInput_title)
        hint = typedArray.getString(R.styleable.PlatformInputView_cInput_hint)
        unit = typedArray.getString(R.styleable.PlatformInputView_cInput_unit)
        showLine = typedArray.getBoolean(R.styleable.PlatformInputView_cInput_showLine,true)
        enabled = typedArray.getBoolean(R.styleable.PlatformInputView_cInput_enabled,true)
        // Called after inflation and while the typed array is still open, because setInputMode
        // writes to binding.etInput.
        setInputMode(typedArray.getInt(R.styleable.PlatformInputView_cInput_input_type,-1))
        typedArray.recycle()
        binding.tvTitle.text = title
        if(showLine){
            binding.viewLine.visible()
        }else{
            binding.viewLine.gone()
        }
        // TextUtils.isEmpty treats a missing unit the same as an empty one, so tvUnit is hidden in
        // both cases.
        if(TextUtils.isEmpty(unit)){
            binding.tvUnit.gone()
        }else{
            binding.tvUnit.visible()
            binding.tvUnit.text = unit
        }
        binding.etInput.hint = hint
        binding.etInput.isEnabled = enabled
        // A disabled input gets a fixed color instead of black; setInputTextAndColor can later
        // replace either color.
        if (enabled){
            binding.etInput.setTextColor(Color.BLACK)
        }else{
            binding.etInput.setTextColor(Color.parseColor("#A9ACAE"))
        }
    }
    /**
     * 根据模式设置输入类型
     */
    private fun setInputMode(inputMode:Int){
        // Mode 0 gives a number keyboard, mode 1 gives text with the email address variation, and
        // any other value, including the default -1, gives plain text.
        when(inputMode){
            0 -> binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
            1 -> binding.etInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            else -> binding.etInput.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    fun setInputText(content:String){
        binding.etInput.setText(content)
    }

    fun setInputTextAndColor(content:String,color:Int){
        binding.etInput.setText(content)
        binding.etInput.setTextColor(color)
    }

    /**
     * Leading and trailing whitespace is removed, so an input of "  12 " returns "12".
     */
    fun getContent():String{
        return binding.etInput.text.toString().trim()
    }
}
