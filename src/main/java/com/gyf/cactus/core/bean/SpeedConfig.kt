package com.gyf.cactus.core.bean

/** The company's speed limits. Written from the fields its callers read; Gson fills it. */
data class SpeedConfig(
    var speed: Int? = null,
    var open: Int? = null
)
