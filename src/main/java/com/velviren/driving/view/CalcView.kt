/*
 * Presents a titled numeric input field whose title, hint and divider come from XML attributes,
 * and forwards each parseable entry to callbacks as a Float. Every setValueChangedCallback call
 * adds another watcher, so all registered callbacks run on each edit.
 */
package com.velviren.driving.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutCalcBinding
import kotlin.jvm.JvmOverloads

class CalcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutCalcBinding =
        LayoutCalcBinding.inflate(LayoutInflater.from(context), this, true)

    private var title: String? = null
    private var hint: String? = null
    private var showLine = true

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalcView)
        title = typedArray.getString(R.styleable.CalcView_calc_title)
        hint = typedArray.getString(R.styleable.CalcView_calc_hint)
        showLine = typedArray.getBoolean(R.styleable.CalcView_calc_showLine, true)
        typedArray.recycle()
        updateViews()
    }

    // 更新视图内容的辅助方法
    private fun updateViews() {
        binding.tvTitle?.text = title
        binding.etTitle?.hint = hint
        // INVISIBLE rather than GONE, so the divider's space stays reserved when showLine is
        // false.
        binding.viewLine?.visibility = if (showLine) VISIBLE else INVISIBLE
    }


    fun setValueChangedCallback(callback: (Float) -> Unit) {
        binding.etTitle?.addTextChangedListener(FloatTextWatcher(callback))
    }


    private class FloatTextWatcher(private val callback: (Float) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Runs after every edit, so callbacks fire for each keystroke that leaves valid text.
         * Typing 12.5 reports 1, then 12, then 12 again for "12.", and finally 12.5; clearing the
         * field reports nothing.
         */
        override fun afterTextChanged(s: Editable?) {
            val input = s?.toString() ?: ""

            if (!TextUtils.isEmpty(input)) {
                // Partial input such as "." or "-" is not a number yet
                val float = input.toFloatOrNull() ?: return
                callback(float)
            }
        }
    }


}
