/*
 * Turns a traffic-sign response into one send on trafficSignDetailModel, launched in
 * viewModelScope because send suspends and invoke does not.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import app.loveddt.com.bean.TrafficSignDetailBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

private class RequestTrafficSignsSuccessCallback(private val viewModel: TrafficViewModel): (ZMResponse<List<TrafficSignDetailBean>>) -> Unit {

    override  fun invoke(it: ZMResponse<List<TrafficSignDetailBean>>){
        viewModel.viewModelScope.launch {

            // An unsuccessful response sends null, the same value the error callback sends, so
            // observers handle both failures alike.
            if (it.success) {
                viewModel.trafficSignDetailModel.send(it.data)
            } else {
                viewModel.trafficSignDetailModel.send(null)
            }

        }
    }
}
