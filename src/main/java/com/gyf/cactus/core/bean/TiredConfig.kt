package com.gyf.cactus.core.bean

/** The fatigue-driving limits. Written from the fields its callers read; Gson fills it. */
data class TiredConfig(
    var dailyTriedTimes: List<TiredTime>? = null,
    var singleDuration: Int? = null,
    var timeBegin: String? = null,
    var timeEnd: String? = null
)

/** One daily fatigue-time window; the screens show its hours as dailyDuration. */
data class TiredTime(
    var timeBegin: String? = null,
    var timeEnd: String? = null,
    var duration: Int? = null,
    var dailyDuration: Int? = null
)
