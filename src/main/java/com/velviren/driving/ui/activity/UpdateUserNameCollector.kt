package com.velviren.driving.ui.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Result of the name set in the forced name dialog: success closes the dialog and reloads the
 * user info; a failure leaves it open for another try.
 */
class UpdateUserNameCollector(private val activity: MainNavActivity) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == true) {
            activity.updateUserDialog?.dismissAllowingStateLoss()
            activity.userViewModel.fetchUserInfo()
        }
    }
}
