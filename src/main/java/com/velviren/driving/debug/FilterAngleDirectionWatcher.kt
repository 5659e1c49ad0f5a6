/*
 * Parses the text of an edited field as an Int and assigns it to
 * DrivingPreferences.filterAngleDirectionValue once each edit finishes.
 */
package com.velviren.driving.debug

import android.text.Editable
import android.text.TextWatcher
import app.driving.prefs.DrivingPreferences

class FilterAngleDirectionWatcher : TextWatcher {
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
        // Null or empty text is skipped, and so is text that toIntOrNull rejects, such as "3.5" or
        // a lone "-", leaving the stored value unchanged.
        val input = editable?.toString() ?: ""
        if (!android.text.TextUtils.isEmpty(input)) {
            input.toIntOrNull()?.let { DrivingPreferences.filterAngleDirectionValue = it }
        }
    }
}
