/*
 * Failure handler that reloads user info through the view model's fetchUserInfo.
 */
package com.velviren.driving.viewmodel

class EditRecordWayFailure(private val viewModel: UserViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.fetchUserInfo()
    }
}
