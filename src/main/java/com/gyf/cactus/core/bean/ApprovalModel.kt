package com.gyf.cactus.core.bean

/** A page of approvals. Written from the fields its callers read; Gson fills it. */
data class ApprovalModel(
    var records: List<ApprovalBean>? = null,
    var total: Int? = null
)
