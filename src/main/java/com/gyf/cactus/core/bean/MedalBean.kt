package com.gyf.cactus.core.bean

/** The driver's medals: the latest one and all earned. Written from the fields its callers read; Gson fills it. */
data class MedalBean(
    var recentAchieve: Achieve? = null,
    var userAchieveList: List<Achieve>? = null
)
