/*
 * Holds one route detail shared by the whole process; null until assigned.
 */
package com.velviren.driving.utils

import com.gyf.cactus.core.net.driving.bean.RouteDetailModel

object RouteHolder {
    var routeDetail: RouteDetailModel? = null
}
