package com.velviren.driving.ui.fragment

internal suspend fun MeFragment.collectMessageCount() {

    // Does not return while the flow stays open; call from a cancellable scope.
    messageViewModel.messageCount.flow().collect(MessageCountCollector(this))
}
