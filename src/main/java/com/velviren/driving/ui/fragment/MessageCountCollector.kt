package com.velviren.driving.ui.fragment

import com.gyf.cactus.core.net.driving.bean.MessageCount
import kotlinx.coroutines.flow.FlowCollector

internal class MessageCountCollector(private val fragment: CompanyMeFragment) :
    FlowCollector<MessageCount?> {

    override suspend fun emit(value: MessageCount?) {
        updateUnreadCount(value)
    }

    private fun updateUnreadCount(count: MessageCount?) {
        val total = count?.sum ?: 0
        fragment.onMessageCountChanged(total)
    }
}
