package com.gyf.cactus.core.bean

/** A voice broadcast the server configures, with when it is played. Written from the fields its callers read; Gson fills it. */
data class ServerVoiceBean(
    var content: String? = null,
    var url: String? = null,
    var broadcastConfigVo: BroadcastConfig? = null
)

/** How often a broadcast plays: after how many events, at most how often. */
data class BroadcastConfig(
    var conditionsCount: Int? = null,
    var frequency: Int? = null
)
