package com.gyf.cactus.core.bean

/** The numbers of approvals by state. Written from the fields its callers read; Gson fills it. */
data class ApprovalCount(
    var pending: Int? = null,
    var total: Int? = null
)
