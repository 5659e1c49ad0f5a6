package com.velviren.driving.ui.fragment

import com.gyf.cactus.core.net.driving.bean.MessageCount
import com.velviren.driving.view.MeItemNewView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unread message count for the me tab: the company version hands the sum to its fragment, the
 * personal one shows it on the message row.
 */
internal class MessageCountCollector private constructor(
    private val companyFragment: CompanyMeFragment?,
    private val meFragment: MeFragment?,
) : FlowCollector<MessageCount?> {

    constructor(fragment: CompanyMeFragment) : this(fragment, null)

    constructor(fragment: MeFragment) : this(null, fragment)

    override suspend fun emit(value: MessageCount?) {
        updateUnreadCount(value)
    }

    private fun updateUnreadCount(count: MessageCount?) {
        val total = count?.sum ?: 0
        companyFragment?.updateMessageBadge(total)
        val meMsg: MeItemNewView? = meFragment?.binding?.meMsg
        meMsg?.setMessage(total)
    }
}
