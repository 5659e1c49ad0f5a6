/*
 * Feeds each updateUserName value to the activity's nested UpdateUserNameCollector, suspending
 * while collecting.
 */
package com.velviren.driving.ui.activity.user

internal suspend fun PersonalInfoActivity.collectUpdateUserName() {
    userViewModel.updateUserName.asFlow().collect(PersonalInfoActivity.UpdateUserNameCollector(this))
}
