package com.velviren.driving.ui.fragment



internal suspend fun CompanyMeFragment.collectDriverMode() {
    userViewModel.userDriverMode.asFlow().collect(DriverModeCollector(this))
}

internal suspend fun MeFragment.collectDriverMode() {
    // Suspends until the driver-mode flow completes or the caller is cancelled.
    userViewModel.userDriverMode.flow().collect(UserDriverModeCollector(this))
}
