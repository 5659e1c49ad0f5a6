package com.gyf.cactus.core.bean

/** The company's speed limits. Written from the fields its callers read; Gson fills it. */
data class SpeedConfig(
    var speed: Int? = null,
    var open: Int? = null,
    /** 1 the normal limit, 2 the second kind; state 0 when it is in force. */
    var type: Int? = null,
    var state: Int? = null
)
