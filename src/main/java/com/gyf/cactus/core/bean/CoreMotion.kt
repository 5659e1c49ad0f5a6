package com.gyf.cactus.core.bean

/** The motion-detection settings of the core algorithm. Written from the fields its callers read; Gson fills it. */
data class CoreMotion(
    var gyroscopeZ: Double? = null,
    var gyroscopeXY: Double? = null,
    var time: Int? = null,
    var still: Double? = null
)
