/*
 * Holds the route records, route bitmap and route detail in process-wide mutable fields until
 * clear() resets all three to null.
 */
package com.velviren.driving.ui.activity.route

import android.graphics.Bitmap
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel

object RouteCacheManager {
    var routeRecords: Records? = null
    var routeBitmap: Bitmap? = null
    var routeDetail: RouteDetailModel? = null

    fun clear() {
        routeRecords = null
        routeBitmap = null
        routeDetail = null
    }
}
