/*
 * Implements all three TextWatcher callbacks as empty bodies, so it can be attached wherever a
 * TextWatcher is required without reacting to any edit.
 */
package com.velviren.driving.debug

import android.text.Editable
import android.text.TextWatcher

class NoOpTextWatcher : TextWatcher {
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

    override fun afterTextChanged(editable: Editable?) = Unit
}
