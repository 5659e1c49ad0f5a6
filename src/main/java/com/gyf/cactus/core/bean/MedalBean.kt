package com.gyf.cactus.core.bean

/** The driver's medals. Written from the fields its callers read; Gson fills it. */
data class MedalBean(
    var recentAchieve: List<Any>? = null,
    var userAchieveList: List<Any>? = null
)
