package com.velviren.driving.debug

import android.text.Editable
import android.text.TextWatcher
import app.driving.prefs.DrivingPreferences

class SensorStillWatcher : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int
    ) = Unit

    override fun onTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int
    ) = Unit

    /**
     * Saves the typed text to sensorStill on every edit. Empty text is skipped, so clearing the
     * field keeps the last saved value.
     */
    override fun afterTextChanged(editable: Editable?) {
        val input = editable?.toString() ?: ""
        if (!android.text.TextUtils.isEmpty(input)) {
            input.toFloatOrNull()?.let { DrivingPreferences.sensorStill = it }
        }
    }
}
