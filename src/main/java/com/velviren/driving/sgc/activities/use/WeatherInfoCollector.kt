/*
 * Redraws the planned route and its summary each time a weather result arrives, and keeps the
 * weather entries that carry a result. Once responses reach the request count, the kept list is
 * sorted by id and handed to the weather adapter.
 */
package com.velviren.driving.sgc.activities.use

import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.velviren.core.ext.formatDuration
import com.velviren.core.ext.visible
import com.velviren.driving.utils.LatLngConverter
import kotlinx.coroutines.flow.FlowCollector
import route.RoutePlanner

class WeatherInfoCollector(private val activity: RRAWayPositionActivity) :
    FlowCollector<WeatherBeanInfo?> {

    //Overrides
    override suspend fun emit(value: WeatherBeanInfo?) {
        weatherInfoCollector(activity, value)
    }

    private suspend fun weatherInfoCollector(
        activity: RRAWayPositionActivity,
        weatherBeanInfo: WeatherBeanInfo?
    ) {
        //加载对话框取消
        activity.dismissPD()

        //规划路线
        activity.routeOverlay?.removeFromMap()
        val routeOverlay = RoutePlanner(
            activity,
            activity.aMap,
            activity.selectedDrivePath,
            activity.driveResult?.startPos,
            activity.driveResult?.targetPos,
            null
        ).apply {
            setNodeIconVisibility(false)
            setColorfulLine(false)
            // The old overlay held in routeOverlay was already removed above, and removing before
            // adding keeps a repeated draw from stacking lines.
            removeFromMap()
            addToMap()
            zoomToSpan()
        }
        activity.routeOverlay = routeOverlay

        //展示路线信息区域
        activity.viewBinding.clInfoRoot.visible()

        //规划路线标记物
        activity.addWayPointMarkers()

        //行驶条件
        val distance = activity.selectedDrivePath?.distance?.toInt() ?: 0
        // Missing path values fall back to 0 before formatting.
        val duration = activity.selectedDrivePath?.duration?.toInt() ?: 0
        activity.viewBinding.tvTime.text = formatDuration(duration)
        activity.viewBinding.tvDistance.text = LatLngConverter.formatDistance(distance)

        //预览路线
        activity.viewBinding.rraLocationPreview.setStrategyVisible(true)


        //将天气正常的集合保存
        if (weatherBeanInfo?.result != null) activity.weatherInfos.add(weatherBeanInfo)

        //当天气信息全部获取后,再将新的数据源加入适配器
        if (activity.weatherResponseCount < activity.weatherRequestCount) return
        // An emission arriving while weatherResponseCount is below weatherRequestCount returns
        // early, but the route redraw above has already run for it.
        activity.weatherInfos.run {
            // Sorting is skipped when the list has zero or one entry.
            if (size > 1) sortWith(WeatherIdComparator())
            activity.weatherAdapter?.setNewData(this)
        }
    }

}
