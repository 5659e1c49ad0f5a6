/*
 * Turns a config update response into a status value. On success, the local config is first synced
 * to the type and value, and then the response data is sent, with null data sent as false. An
 * unsuccessful response just sends false.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class ConfigUpdateResultHandler(
    private val viewModel: UserViewModel,
    private val type: String,
    private val value: Int
) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.syncLocalConfigAfterUpdate(type, value)
                viewModel.updateConfigStatus.send(response.data ?: false)
            } else {
                viewModel.updateConfigStatus.send(false)
            }
        }
    }
}
