package com.gyf.cactus.core.bean.dto

/** A request to combine vehicles. Written from the fields its callers set and read. */
class CombineCarDTO {
    var requestId: Int? = null
    var vehicleId: Int? = null
    var approverList: List<Any?>? = null
}
