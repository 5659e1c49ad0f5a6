package com.gyf.cactus.core.bean

/** A risk source. Written from the fields its callers read; Gson fills it. */
data class RRARiskSourceBean(
    var id: Int? = null,
    var name: String? = null,
    var categoryId: String? = null,
    var potentialFallout: String? = null,
    var measure: String? = null,
    var imgUrl: String? = null
)
