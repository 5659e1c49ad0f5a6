/*
 * Ignores the emitted string, null included, and only signals the fragment through onMessage.
 */
package com.velviren.driving.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * 消息Flow收集
 *
 * @property fragment CompanyCenterFragment
 */
internal class MessageCollector(
    private val fragment: CompanyCenterFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        fragment.onMessage()
    }
}
