/*
 * Forwards a question response to trafficQuestionModel from a coroutine in the view model's scope.
 * It emits the list when success is true and null otherwise, so collectors see a failed request as
 * null.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import app.loveddt.com.bean.TrafficQuestionBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class RequestQuestionSuccessHandler(private val model: TrafficViewModel) : (ZMResponse<List<TrafficQuestionBean>>) -> Unit {
    override operator fun invoke(it: ZMResponse<List<TrafficQuestionBean>>) {
        model.viewModelScope.launch {
            if (it.success) {
                model.trafficQuestionModel.emit(it.data)
            } else {
                model.trafficQuestionModel.emit(null)
            }
        }
    }
}
