package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One approval request as the lists show it, and one step of its approval history
 * (approverResultList): who (nickName), the step's status and reason, and the request's type
 * (authType 0 driver authorisation, 1 registration, 2 use, 3 linking, 4 return).
 */
@Parcelize
class ApprovalBean(
    var requestId: Int? = null,
    var authType: Int? = null,
    var vehicleType: Int? = null,
    var nickName: String? = null,
    var deptName: String? = null,
    var licensePlate: String? = null,
    var createTime: String? = null,
    var currentStatus: String? = null,
    var approveStatus: String? = null,
    var approveReason: String? = null,
    var applyType: String? = null
) : Parcelable
