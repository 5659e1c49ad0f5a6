/*
 * Parses the text of an edited field as a Float and stores it in sensorWxyBike when
 * DrivingPreferences.isDogCar is true, or in sensorWxy otherwise.
 */
package com.velviren.driving.debug

import android.text.Editable
import android.text.TextWatcher
import app.driving.prefs.DrivingPreferences

class SensorWxyWatcher : TextWatcher {
    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val input = editable?.toString() ?: ""
        if (!android.text.TextUtils.isEmpty(input)) {
            // The flag is checked on each edit, so only the matching field changes; text that
            // toFloatOrNull rejects, and empty text, changes neither field.
            if (DrivingPreferences.isDogCar) {
                input.toFloatOrNull()?.let { DrivingPreferences.sensorWxyBike = it }
            } else {
                input.toFloatOrNull()?.let { DrivingPreferences.sensorWxy = it }
            }
        }
    }
}
