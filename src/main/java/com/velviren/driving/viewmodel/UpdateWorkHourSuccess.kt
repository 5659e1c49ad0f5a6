/*
 * Success callback that writes the response's success flag to the view model's updateWorkHourModel
 * for observers.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse

class UpdateWorkHourSuccess(
    private val viewModel: AppViewModel
):(ZMResponse<Any>)->Unit {
    override fun invoke(response: ZMResponse<Any>) {
        viewModel.updateWorkHourModel.value = response.success
    }
}
