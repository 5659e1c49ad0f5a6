/*
 * Collects user info from the view model, handing each value to UserInfoCollector.
 */
package com.velviren.driving.ui.activity.user

internal class InitDataCollectBlock(
    private val owner: PersonalInfoActivity,
) {
    suspend fun collect() = owner.userViewModel.userInfo.flow.collect(PersonalInfoActivity.UserInfoCollector(owner))
}
