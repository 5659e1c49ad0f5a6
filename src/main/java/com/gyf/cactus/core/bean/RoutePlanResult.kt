package com.gyf.cactus.core.bean

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath

/**
 * The route chosen on RRAWayPositionActivity, posted on the bus to the use forms: its ends, the
 * driving path, its length in km and the disaster weather along it.
 */
class RoutePlanResult {
    var routeLines: DrivePath? = null
    var startPoint: LatLonPoint? = null
    var endPoint: LatLonPoint? = null
    var startAddress: String? = null
    var endAddress: String? = null
    var distance: String? = null
    var weather: String? = null
}
