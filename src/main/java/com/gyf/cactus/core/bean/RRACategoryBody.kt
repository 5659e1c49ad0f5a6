package com.gyf.cactus.core.bean

/** A new risk category to save. Written from the fields its callers read; Gson fills it. */
data class RRACategoryBody(
    var name: String? = null,
    var parentId: Int? = null
)
