/*
 * Reports a failed save-collect request by sending false on collectModel from a coroutine launched
 * in viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class SaveCollectRecordErrorCallback(private val viewModel: TrafficViewModel) : (Throwable) -> Unit {
    override  fun invoke(throwable: Throwable){
        viewModel.viewModelScope.launch {

            viewModel.collectModel.send(false)

        }

    }
}
