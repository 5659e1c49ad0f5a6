/*
 * Calls fetchUserInfo on the user view model only when true is emitted; false and null are
 * ignored.
 */
package com.velviren.driving.ui.activity

import kotlinx.coroutines.flow.FlowCollector

class UserInfoRefreshCollector(private val activity: MainNavActivity) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        if (value == true) {
            activity.userViewModel.fetchUserInfo()
        }
    }
}
