package com.velviren.driving.ui.fragment

internal suspend fun CompanyMeFragment.collectMessageCount() {
    messageViewModel.messageCount().asFlow().collect(MessageCountCollector(this))
}
