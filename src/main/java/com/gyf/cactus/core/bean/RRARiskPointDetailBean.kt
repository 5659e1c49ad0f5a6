package com.gyf.cactus.core.bean

/** The details of a risk point. Written from the fields its callers read; Gson fills it. */
data class RRARiskPointDetailBean(
    var id: String? = null,
    var riskPlace: String? = null,
    var imgUrl: String? = null
)
