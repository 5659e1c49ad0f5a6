/*
 * Adds one observable holder for the user's input text to CodeViewModel.
 */
package com.velviren.driving.activity

import androidx.lifecycle.MutableLiveData
import com.velviren.driving.viewmodel.CodeViewModel

class FindPasswordViewModel : CodeViewModel() {
    val inputText = MutableLiveData<CharSequence>()
}
