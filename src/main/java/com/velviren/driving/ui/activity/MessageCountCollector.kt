/*
 * Ignores the emitted MessageCount, null included, and only asks the activity to refresh its
 * message count.
 */
package com.velviren.driving.ui.activity

import com.gyf.cactus.core.net.driving.bean.MessageCount
import kotlinx.coroutines.flow.FlowCollector

class MessageCountCollector(private val activity: MainNavActivity) : FlowCollector<MessageCount?> {
    override suspend fun emit(value: MessageCount?) = activity.refreshMessageCount()
}
