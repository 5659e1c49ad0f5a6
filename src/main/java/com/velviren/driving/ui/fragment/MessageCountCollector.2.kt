package com.velviren.driving.ui.fragment

import com.gyf.cactus.core.net.driving.bean.MessageCount
import com.velviren.driving.view.MeItemNewView
import kotlinx.coroutines.flow.FlowCollector

internal class MessageCountCollector<T>(
    private val fragment: MeFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val count = value as MessageCount?
        val sum = count?.sum ?: 0
        val meMsg: MeItemNewView? = fragment.binding.meMsg
        meMsg?.setCount(sum)
    }
}
