/*
 * On any Throwable, this error callback sets the view model's updateUserName value to false.
 */
package com.velviren.driving.viewmodel

class UpdateInfoErrorHandler(private val viewModel: AppViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.updateUserName.value = false
    }
}
