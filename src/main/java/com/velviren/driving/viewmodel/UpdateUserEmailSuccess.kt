/*
 * Success callback that publishes the response's success flag to the view model's updateModel.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse

class UpdateUserEmailSuccess(
    private val viewModel: AppViewModel
): (ZMResponse<Any>)->Unit {
    override fun invoke(it: ZMResponse<Any>) {
       viewModel.updateModel.value = it.success
    }

}
