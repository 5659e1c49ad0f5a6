package com.gyf.cactus.core.bean

/** A new risk source to save. Written from the fields its callers read; Gson fills it. */
data class RRARiskSourceBody(
    var categoryId: String? = null,
    var name: String? = null,
    var potentialFallout: String? = null,
    var measure: String? = null
)
