package com.velviren.driving.ui.fragment

internal suspend fun CompanyMeFragment.collectDriverMode() {
    userViewModel.userDriverMode.asFlow().collect(DriverModeCollector(this))
}
