package com.gyf.cactus.core.bean

/** A medal. Written from the fields its callers read; Gson fills it. */
data class Achieve(
    var id: String? = null,
    var title: String? = null,
    var imgUrl: String? = null,
    var achieveCond: String? = null
)
