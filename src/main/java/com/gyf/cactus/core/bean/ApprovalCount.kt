package com.gyf.cactus.core.bean

/** The numbers of the user's approvals. Written from the fields its callers read; Gson fills it. */
data class ApprovalCount(
    var pending: Int? = null,
    var total: Int? = null,
    var myApprovalsCount: Int? = null,
    var pendingApprovalsCount: Int? = null
)
