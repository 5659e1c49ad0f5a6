package com.gyf.cactus.core.bean

/** A vehicle risk item. Written from the fields its callers read; Gson fills it. */
data class VehicleRiskConfig(
    var riskName: String? = null,
    var riskDescribe: String? = null,
    var riskValue: Int? = null
)
