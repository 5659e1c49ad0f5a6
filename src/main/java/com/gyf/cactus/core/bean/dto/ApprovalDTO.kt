package com.gyf.cactus.core.bean.dto

import com.gyf.cactus.core.bean.RRARiskPointDTO

/** An approval or rejection of a request. Written from the fields its callers set and read. */
class ApprovalDTO {
    var requestId: Int? = null
    var approve: Boolean? = null
    var reason: String? = null
    var riskPoints: List<RRARiskPointDTO>? = null
    var peakDriverApprovalDetails: Any? = null
}
