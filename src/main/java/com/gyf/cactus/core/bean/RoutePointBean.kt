package com.gyf.cactus.core.bean

/**
 * One row of a route being edited: start, way point or end, with what was typed (inputContent),
 * the picked address and its coordinates ("lat,lng" in point).
 */
class RoutePointBean {
    var isStart: Boolean = false
    var isEnd: Boolean = false
    var isWay: Boolean = false
    var deleteStatus: Boolean = false
    var content: String? = null
    var inputContent: String? = null
    var address: String? = null
    var point: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
}
