package com.gyf.cactus.core.bean

/** The basic speed settings. Written from the fields its callers read; Gson fills it. */
data class GetBasic(
    var openMaxSpeed: Int? = null,
    var maxSpeed: Int? = null
)
