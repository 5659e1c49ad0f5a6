/*
 * Passes each value of the user view model's app update flow to an AppUpdateCollector.
 */
package com.velviren.driving.ui.activity

class LaunchAndRepeatWithViewLifecycleBlock(private val activity: MainNavActivity) {
    suspend fun run() {
        activity.userViewModel.appUpdateModel
            .flow()
            .collect(AppUpdateCollector(activity))
    }
}
