package com.velviren.driving.ui.fragment



internal suspend fun CompanyMeFragment.collectMessageCount() {
    messageViewModel.messageCount.asFlow().collect(MessageCountCollector(this))
}

internal suspend fun MeFragment.collectMessageCount() {

    // Does not return while the flow stays open; call from a cancellable scope.
    messageViewModel.messageCount.flow().collect(MessageCountCollector(this))
}
