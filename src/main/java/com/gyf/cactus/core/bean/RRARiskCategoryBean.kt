package com.gyf.cactus.core.bean

/** A risk category; isEdit marks it while the list is being edited. Written from its callers; Gson fills it. */
data class RRARiskCategoryBean(
    var id: Int? = null,
    var name: String? = null,
    var parentId: String? = null,
    var isCustom: Int? = null,
    var isEdit: Boolean = false
)
