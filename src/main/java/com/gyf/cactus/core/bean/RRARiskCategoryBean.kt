package com.gyf.cactus.core.bean

/** A risk category. Written from the fields its callers read; Gson fills it. */
data class RRARiskCategoryBean(
    var id: String? = null,
    var name: String? = null,
    var parentId: String? = null
)
