package com.gyf.cactus.core.bean

/** One working-hour period of a week day. Written from the fields its callers read; Gson fills it. */
data class WorkHour(
    var type: Int? = null,
    var weekDay: Int? = null,
    var startTime: String? = null,
    var endTime: String? = null
)
