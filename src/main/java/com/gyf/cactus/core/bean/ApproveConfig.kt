package com.gyf.cactus.core.bean

/** A company's approval configuration. Written from the fields its callers read; Gson fills it. */
data class ApproveConfig(
    var id: String? = null,
    var name: String? = null,
    var value: String? = null,
    /** The journey approval setting, kept as DrivingPreferences.approveStatus. */
    var journeyApprove: Int? = null
)
