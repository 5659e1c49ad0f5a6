package com.gyf.cactus.core.bean

/**
 * One of the company's speed limits: type 1 a fixed limit, type 2 a limit held for speedTime;
 * state 0 means in force. Written from the fields its callers read; Gson fills it.
 */
data class SpeedConfig(
    var type: Int? = null,
    var state: Int? = null,
    var overspeed: Int? = null,
    var speedTime: Int? = null,
    var speed: Int? = null,
    var open: Int? = null
)
