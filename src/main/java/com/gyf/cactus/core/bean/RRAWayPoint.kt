package com.gyf.cactus.core.bean

/**
 * A way point of a planned route as it is sent with a use application (wayPoints, as JSON).
 */
class RRAWayPoint {
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var type: String? = null
}
