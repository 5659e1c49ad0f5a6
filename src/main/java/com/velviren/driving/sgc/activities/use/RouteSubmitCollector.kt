/*
 * Finishes the way-point screen when a route id arrives. It copies the way points, drive path,
 * endpoints, addresses and disaster weather into a RoutePlanResult, stores them in RouteStore,
 * posts the result and closes the activity.
 */
package com.velviren.driving.sgc.activities.use

import android.text.TextUtils
import com.gyf.cactus.core.bean.RRAWayPoint
import com.gyf.cactus.core.bean.RoutePlanResult
import com.velviren.core.ext.formatDoubleFixed
import com.velviren.driving.manager.RouteStore
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector

class RouteSubmitCollector(private val activity: RRAWayPositionActivity) :
    FlowCollector<String?> {

    //Overrides
    override suspend fun emit(value: String?) {
        routeSubmitCollector(activity, value)
    }

    private fun routeSubmitCollector(
        activity: RRAWayPositionActivity,
        routeId: String?
    ) {
        //加载对话框取消
        activity.dismissPD()
        //判空结束
        if (TextUtils.isEmpty(routeId)) return
        // Both guards run after the dialog is dismissed, so an empty id or a missing drive result
        // just stops without saving anything.
        if (activity.driveResult == null) return
        //存储中间点
        val wayPoints = arrayListOf<RRAWayPoint>()
        activity.wayPoints?.filterNotNull()?.forEach {
            val point = RRAWayPoint()
            point.address = it.address
            point.latitude = it.latitude
            point.longitude = it.longitude
            // Every copied point is tagged type "1", and null entries in the activity's list are
            // dropped.
            point.type = "1"
            wayPoints.add(point)
        }
        //实际路线的长度
        val distanceM = activity.selectedDrivePath?.distance?.toDouble() ?: 0.0
        //存储驾车的结果
        val routePlanResult = RoutePlanResult()
        // Distance is read in metres above and later divided by 1000, so 12345 m yields 12.345 km
        // before two-decimal formatting.
        routePlanResult.routeLines = activity.selectedDrivePath
        routePlanResult.startPoint = activity.driveResult?.startPos
        routePlanResult.endPoint = activity.driveResult?.targetPos
        routePlanResult.startAddress = activity.startBean?.address
        routePlanResult.endAddress = activity.endBean?.address
        //有灾害的天气信息
        activity.weatherAdapter.data.filter { it?.disasterInfo != null }.map {
            // Each disaster becomes city, type and level joined without separators; the list is
            // joined with commas and stored only if it is not empty.
            return@map "${it?.disasterInfo?.city}${it?.disasterInfo?.type}${it?.disasterInfo?.level}"
        }.run { if (isNotEmpty()) routePlanResult.weather = joinToString(",") }
        //设置路线的长度(公里)
        routePlanResult.distance = formatDoubleFixed(distanceM / 1000, 2)
        //存储中间点
        RouteStore.wayPoints = wayPoints
        //存储路线id
        RouteStore.routeId = routeId
        //存储路线信息
        RouteStore.updateRoutePlanResult(routePlanResult)
        //发送路线信息
        RxNPBusUtils.post(routePlanResult)
        // The activity closes only after RouteStore is updated and the result is posted.
        activity.finish()
    }

}
