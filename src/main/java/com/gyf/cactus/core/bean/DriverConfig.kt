package com.gyf.cactus.core.bean

/** The driver's trips of today: their total duration. Written from its callers; Gson fills it. */
data class DriverConfig(
    var duration: Int? = null
)
