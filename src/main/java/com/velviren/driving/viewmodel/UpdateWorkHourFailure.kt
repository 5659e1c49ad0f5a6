/*
 * Error callback that marks a failed work-hour update by setting updateWorkHourModel to false.
 */
package com.velviren.driving.viewmodel

class UpdateWorkHourFailure(private val viewModel: AppViewModel):(Throwable)->Unit {
    override fun invoke(it: Throwable) {
        viewModel.updateWorkHourModel.value = false
    }
}
