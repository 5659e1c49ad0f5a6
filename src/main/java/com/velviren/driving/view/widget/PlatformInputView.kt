/*
 * Wraps an editable field with a title and an optional divider, configured once from the
 * PlatformInputView styleable. The constructor inflates the layout, picks a keyboard mode from
 * cInput_input_type, then applies the hint, enabled state and text colour. Callers fill and read
 * the field through setContent and getContent.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutPlatformInputBinding
import com.velviren.driving.view.vehicleedittext.VehicleEditHelper

class PlatformInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutPlatformInputBinding
    private var title: String? = ""
    private var hint: String? = ""
    private var showLine: Boolean = false
    private var enabled:Boolean = false

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutPlatformInputBinding.inflate(inflater, this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PlatformInputView)
        title = ta.getString(R.styleable.PlatformInputView_cInput_title)
        hint = ta.getString(R.styleable.PlatformInputView_cInput_hint)
        showLine = ta.getBoolean(R.styleable.PlatformInputView_cInput_showLine,true)
        enabled = ta.getBoolean(R.styleable.PlatformInputView_cInput_enabled,true)
        // Runs before recycle because it reads from the typed array, and after inflation because
        // it writes to binding.etInput; a missing attribute gives -1, which falls through to plain
        // text input.
        setInputMode(ta.getInt(R.styleable.PlatformInputView_cInput_input_type,-1))

        ta.recycle()

        binding.tvTitle.text = title
        if (showLine) binding.viewLine.visible() else binding.viewLine.gone()
        binding.etInput.hint = hint
        binding.etInput.isEnabled = enabled
        // Disabled fields use the fixed parsed colour, so they read differently from the black
        // text of enabled ones.
        if(enabled) binding.etInput.setTextColor(Color.BLACK) else binding.etInput.setTextColor(Color.parseColor("#A9ACAE"))
    }

    private fun setInputMode(type:Int) {
        when(type){
            0->{
                binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER  //输入框数字输入
            }
            1->{
                binding.etInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS   //键盘显示邮箱形式：
            }
            2->{
                // Hands the field to VehicleEditHelper and sets no inputType here, so the keyboard
                // behaviour for this mode comes from that helper.
                VehicleEditHelper.attach(binding.etInput) //车牌号输入方式
            }
            else ->{
                binding.etInput.inputType = InputType.TYPE_CLASS_TEXT  //正常键盘输入文字输入
            }
        }
    }

    fun setContent(cContent:String){
       binding.etInput.setText(cContent)
    }
    /**
     * Trims the typed text, so input made only of spaces returns an empty string.
     */
    fun getContent(): String = binding.etInput.text.toString().trim()

}
