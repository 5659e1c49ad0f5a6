package com.gyf.cactus.core.bean

import com.gyf.cactus.core.net.driving.bean.MessageBean

/** A page of messages. Written from the fields its callers read; Gson fills it. */
data class MessageV2Model(
    var records: List<MessageBean>? = null,
    var total: Int? = null
)
