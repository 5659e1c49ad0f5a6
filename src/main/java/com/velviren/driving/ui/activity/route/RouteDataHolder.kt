package com.velviren.driving.ui.activity.route

import android.graphics.Bitmap
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel

/**
 * The trip being looked at, handed from the list that opens its detail (routeRecords) and from the
 * detail to the share screen (the map's screenshot and the detail); clear() empties it.
 */
object RouteDataHolder {
    var routeRecords: Records? = null
    var routeBitmap: Bitmap? = null
    var routeDetail: RouteDetailModel? = null

    fun clear() {
        routeRecords = null
        routeBitmap = null
        routeDetail = null
    }
}
