package com.velviren.driving.ui.fragment



internal suspend fun CompanyMeFragment.collectUserInfo() {
    userViewModel.userInfo.asFlow().collect(UserInfoCollector(this))
}

internal suspend fun MeFragment.collectUserInfo() {
    // Suspends until the flow completes or the collecting coroutine is cancelled.
    userViewModel.userInfo.flow().collect(UserInfoCollector(this))
}
