/*
 * Success callback that saves a non-empty key to DrivingPreferences.apiKey only when the response
 * reports success, then emits the key to apiKeyeData.
 */
package com.velviren.driving.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import app.driving.prefs.DrivingPreferences
import kotlinx.coroutines.launch

internal class GetApiKeySuccessHandler(private val viewModel: UserViewModel): (ZMResponse<String>) -> Unit {

    override fun invoke(it: ZMResponse<String>) {
        viewModel.viewModelScope.launch {
            val key = it.data ?: ""
            if (it.success) {
                if (!TextUtils.isEmpty(key)) {
                    DrivingPreferences.apiKey = key
                }
            }
            // The key is emitted whatever the value of success, so null data reaches collectors as
            // an empty string.
            viewModel.apiKeyeData.emit(key)
        }
    }
}
