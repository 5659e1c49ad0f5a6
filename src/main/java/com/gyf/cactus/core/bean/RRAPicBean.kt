package com.gyf.cactus.core.bean

/** An uploaded risk picture. Written from the fields its callers read; Gson fills it. */
data class RRAPicBean(
    var url: String? = null
)
