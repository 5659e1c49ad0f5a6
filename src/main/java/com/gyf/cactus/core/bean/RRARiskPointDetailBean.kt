package com.gyf.cactus.core.bean

/** The details of a risk point. Written from the fields its callers read; Gson fills it. */
data class RRARiskPointDetailBean(
    var id: String? = null,
    var riskPoint: String? = null,
    var riskPlace: String? = null,
    var imgUrl: String? = null,
    var sourceFlag: Int? = null,
    var riskSourceDTO: RRARiskSourceBean? = null,
    var bigCategory: RRARiskCategoryBean? = null,
    var smallCategory: RRARiskCategoryBean? = null
)
