/*
 * Process-wide holder for the current route: the plan result, points, way points, route id, and
 * risk points keyed by Long id; the plan result can be set only through updateRoutePlanResult.
 */
package com.velviren.driving.manager

import com.gyf.cactus.core.bean.RRARiskPointDTO
import com.gyf.cactus.core.bean.RRAWayPoint
import com.gyf.cactus.core.bean.RoutePlanResult
import com.gyf.cactus.core.net.driving.bean.Point

object RouteStore {
    var routePlanResult: RoutePlanResult? = null
        private set
    var points: List<Point>? = null
    var wayPoints: MutableList<RRAWayPoint>? = null
    var routeId: String? = null
    var riskPoints: MutableMap<Long, RRARiskPointDTO>? = mutableMapOf()
    fun clear(){
        // Way points and risk points are emptied in place, keeping the same list and map; points
        // is left as it is.
        routeId = ""
        wayPoints?.clear()
        riskPoints?.clear()
        routePlanResult = null
    }

    fun getRiskPoint(id: Long): RRARiskPointDTO? {
        return riskPoints?.get(id)
    }

    fun updateRoutePlanResult(routePlanResult: RoutePlanResult) {
        this.routePlanResult = routePlanResult
    }

}
