package com.velviren.driving.ui.fragment

internal suspend fun CompanyMeFragment.collectUserInfo() {
    userViewModel.userInfo.asFlow().collect(UserInfoCollector(this))
}
