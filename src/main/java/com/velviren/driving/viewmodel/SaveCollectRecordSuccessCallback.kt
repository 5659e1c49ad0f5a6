/*
 * Maps a save-collect response to true or false on collectModel by its success flag, sending from
 * a coroutine launched in viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

private class SaveCollectRecordSuccessCallback(private val viewModel: TrafficViewModel): (ZMResponse<Any>) -> Unit {
    override  fun invoke(it: ZMResponse<Any>) {
        viewModel.viewModelScope.launch {

            if (it.success) {
                viewModel.collectModel.send(true)
            } else {
                viewModel.collectModel.send(false)
            }

        }
    }
}
