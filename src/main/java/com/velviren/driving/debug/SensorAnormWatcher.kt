/*
 * Parses the text of an edited field as a Float and assigns it to DrivingPreferences.sensorAnorm
 * once each edit finishes.
 */
package com.velviren.driving.debug

import android.text.Editable
import android.text.TextWatcher
import app.driving.prefs.DrivingPreferences

class SensorAnormWatcher : TextWatcher {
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
        // Null or empty text is skipped, and text that toFloatOrNull rejects, such as a lone "-",
        // assigns nothing, keeping the previous value.
        val input = editable?.toString() ?: ""
        if (!android.text.TextUtils.isEmpty(input)) {
            input.toFloatOrNull()?.let { DrivingPreferences.sensorAnorm = it }
        }
    }
}
