package com.gyf.cactus.core.bean

/** A page of messages. Written from the fields its callers read; Gson fills it. */
data class MessageV2Model(
    var records: List<Any>? = null,
    var total: Int? = null
)
