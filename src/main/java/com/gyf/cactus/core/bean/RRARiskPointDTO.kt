package com.gyf.cactus.core.bean

/** A risk point on a route. Written from the fields its callers read; Gson fills it. */
data class RRARiskPointDTO(
    var id: Int? = null,
    var key: Long? = null,
    var imgUrl: String? = null,
    var riskPlace: String? = null,
    var sourceFlag: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var riskPoint: String = "",
    var categoryBigId: Int? = null,
    var categoryBigName: String? = null,
    var categoryMinId: Int? = null,
    var categoryMinName: String? = null,
    var sourceId: Int? = null,
    var sourceName: String? = null,
    var potentialFallout: String? = null,
    var measure: String? = null
)
