/*
 * Bottom sheet that shows a description above a wheel of string options, and reports the chosen
 * text and its index when the user confirms. newInstance fills the fields before the sheet is
 * shown, and onViewCreated pushes them into the views, starting the wheel at selectedPosition. The
 * wheel callback keeps selectedPosition current. Confirm reads it to call the callback and then
 * dismisses, while the close control only dismisses.
 */
package com.velviren.driving.comm.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogRraCommonOptionBinding
import java.util.concurrent.TimeUnit

class RRACommonOptionDialog : BaseSheetDialogFragment() {

    private lateinit var binding: DialogRraCommonOptionBinding

    private var options: List<String>? = null
    /**
     * Index that confirm reports. It starts at 0, so confirming without scrolling returns the
     * first option, and afterwards only the wheel callback changes it.
     */
    private var selectedPosition = 0 // 默认选中第一个选项
    /**
     * Receives the option text and its index. It is set only through newInstance and is not called
     * when the sheet is closed instead of confirmed.
     */
    private var onOptionSelectedListener: ((String?, Int) -> Unit)? = null
    private var description: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setGravity(Gravity.BOTTOM) // 底部弹出框
        dialog?.setCanceledOnTouchOutside(true) // 触摸外部关闭
        // The width and height are changed on the attribute object and then assigned back, which
        // makes the window apply the full-width, content-height layout at the bottom.
        dialog?.window?.let { window ->
            val params: WindowManager.LayoutParams = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度全屏
            params.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度自适应
            window.attributes = params
        }
        dialog?.setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRraCommonOptionBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置描述文本
       binding.tvDesc.text=description

        // 设置选项数据
        binding.optionView.setData(options)

        // 设置默认选中项
        binding.optionView.wheelView.setDefaultPosition(selectedPosition)

        // 设置选项选中监听
        binding.optionView.setOnOptionSelectedListener { position, item ->
            onOptionSelected(position, item)
        }

        // 确认按钮防抖，1秒内只响应一次
        binding.btnConfirm.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            // throttleFirst lets the first click through and drops any clicks in the following
            // second, so a double tap reaches the callback once.
            onConfirmClicked(it)
        }
        binding.flClose.setOnClickListener { onCloseClicked(it) }
    }

    private fun onOptionSelected(position: Int, `object`: Any?) {
        selectedPosition = position
    }

    private fun onCloseClicked(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(unit: Any?) {
        if (onOptionSelectedListener != null) {
            // With options ["A","B","C"] and the wheel moved to index 2, this passes ("C", 2).
            // With null options the text is null, but the index is still passed.
            onOptionSelectedListener?.invoke(options?.get(selectedPosition), selectedPosition)
        }

        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(
            description: String?,
            options: List<String>?,
            optionSelectedListener: (String?, Int) -> Unit
        ): RRACommonOptionDialog {
            val dialog = RRACommonOptionDialog()
            dialog.options = options
            dialog.description = description
            dialog.onOptionSelectedListener = optionSelectedListener // 确认

            return dialog
        }
    }

}
