/*
 * Forwards an errors response to errorsSignModel from a coroutine in the view model's scope. It
 * emits the data when success is true and null otherwise.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import app.loveddt.com.bean.TrafficErrorsBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class RequestErrorSuccessHandler(private val model: TrafficViewModel) : (ZMResponse<List<TrafficErrorsBean>>) -> Unit {
    override operator fun invoke(it: ZMResponse<List<TrafficErrorsBean>>) {
        model.viewModelScope.launch {
            if (it.success) {
                model.errorsSignModel.emit(it.data)
            } else {
                model.errorsSignModel.emit(null)
            }
        }
    }
}
