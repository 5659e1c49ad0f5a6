package com.gyf.cactus.core.bean

/** A mileage report. Written from the fields its callers read; Gson fills it. */
data class MileageBean(
    var mileage: Double? = null,
    var duration: Double? = null,
    var distance: Double? = null
)
