package com.velviren.driving.view.vehicleedittext

import android.text.InputFilter
import android.widget.EditText

/**
 * Makes an input field take a licence plate: letters turn upper case and at most eight characters
 * (a new-energy plate) are kept.
 */
object VehicleEditHelper {
    private const val PLATE_MAX_LENGTH = 8

    fun attach(editText: EditText) {
        editText.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(PLATE_MAX_LENGTH))
    }
}
