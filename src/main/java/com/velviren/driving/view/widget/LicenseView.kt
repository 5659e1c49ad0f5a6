/*
 * Plate-number input field. Construction inflates the layout and attaches VehicleEditHelper to the
 * text field. setPlateInfo decides from a status code whether the plate can be typed and what text
 * appears, setEditable toggles focus and hides the keyboard, and getPlateNum reads back whatever
 * the field holds.
 */
package com.velviren.driving.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.cactus.core.net.driving.bean.UpdateInspectionTop
import com.velviren.driving.databinding.LayoutLicenseBinding
import com.velviren.driving.view.vehicleedittext.VehicleEditHelper

class LicenseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutLicenseBinding
    var clickListener: (() -> Unit)? = null


    init {
        binding = LayoutLicenseBinding.inflate(LayoutInflater.from(context), this, true)

        setupInputFilter()
        initCallbacks()


    }

    fun setPlateInfo(plateStatus: Int, bean: UpdateInspectionTop?) {
        // plateStatus == -1 时输入框可编辑，否则禁用
        binding.etLicense?.isEnabled = plateStatus == -1

        val plateNum = bean?.plateNum
        // Only status -1 is editable; any other status with a null or empty plate shows the
        // placeholder text, which getPlateNum then returns like any other text.
        if (plateStatus != -1 && plateNum.isNullOrEmpty()) {
            binding.etLicense?.setText("暂无车牌号")
        } else {
            // When the field is editable, a null plate clears it.
            binding.etLicense?.setText(plateNum)
        }
    }


    fun setEditable(enable: Boolean) {
        // Only focusability changes here, not isEnabled, and the keyboard is hidden whether
        // enabling or disabling.
        binding.etLicense?.isFocusable = enable
        hideKeyboard(binding.etLicense)
    }

    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    @SuppressLint("CheckResult")
    fun initCallbacks() {

    }

    fun setupInputFilter() {
        VehicleEditHelper.attach(binding.etLicense)
    }

    fun getPlateNum(): String {
        return binding.etLicense?.text.toString()
    }

}
