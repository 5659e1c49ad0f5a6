package com.gyf.cactus.core.bean

/** A voice broadcast the server configures. Written from the fields its callers read; Gson fills it. */
data class ServerVoiceBean(
    var content: String? = null,
    var url: String? = null
)
