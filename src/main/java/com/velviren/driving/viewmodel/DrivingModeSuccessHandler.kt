/*
 * Success callback that, inside viewModelScope, saves a returned driving mode as JSON in
 * DrivingPreferences and then sends it to userDriverMode.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.UserDriverMode
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class DrivingModeSuccessHandler(private val viewModel: UserViewModel) :
    Function1<ZMResponse<UserDriverMode>, Unit> {
    override fun invoke(response: ZMResponse<UserDriverMode>) {
        viewModel.viewModelScope.launch {
            val data = response.data
            // Unlike DrivingModeFailureHandler, an unsuccessful response or null data sends
            // nothing at all, so receivers get no value rather than null.
            if (response.success && data != null) {
                DrivingPreferences.modeConfig = JsonUtils.toJson(data)
                viewModel.userDriverMode.send(data)
            }
        }
    }
}
