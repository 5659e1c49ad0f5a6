package com.gyf.cactus.core.bean

/** The company's menu settings: whether the console (platform) tab and the trip-way choice show. Written from the fields its callers read; Gson fills it. */
data class MenuConfig(
    var consoleDisplay: Int? = null,
    var journeyWayDisplay: Int? = null
)
