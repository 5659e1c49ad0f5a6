/*
 * Error callback that reports a failed email update by setting updateModel to false.
 */
package com.velviren.driving.viewmodel

class UpdateUserEmailFailure(
    private val viewModel: AppViewModel
): (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        viewModel.updateModel.value = false
    }
}
