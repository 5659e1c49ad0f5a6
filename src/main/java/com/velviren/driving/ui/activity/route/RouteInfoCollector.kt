/*
 * Turns each route detail emission into screen state on the activity. A null value ends loading
 * and shows an error view whose retry queries the journey again. A value is copied into activity
 * fields and RouteHolder, and the map is set up. A coroutine then builds the dangerous lists on IO
 * and draws the journey on Main.
 */
package com.velviren.driving.ui.activity.route

import androidx.lifecycle.lifecycleScope
import com.gyf.cactus.core.net.driving.bean.RouteDetailInfo
import com.velviren.driving.utils.RouteHolder
import com.velviren.driving.view.widget.StatusLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class RouteInfoCollector(
    private val activity: DrivingRouteDangerousBehaviorActivity,
) : FlowCollector<RouteDetailInfo?> {


    /**
     * showComplete runs on every emission, null included.
     */
    override suspend fun emit(value: RouteDetailInfo?) {
        // showComplete: 隐藏 loading
        activity.showComplete()
        // On null, the progress dialog is closed before the error view is shown. Retry reopens it
        // and repeats the query with the activity's id.
        if (value == null) {
            activity.dismissPD()
            activity.showError(object : StatusLayout.OnRetryListener {
                override fun onRetry(layout: StatusLayout?) {
                    activity.showPD()
                    // 再次去请求行程详情
                    activity.routeViewModel.queryJourneyDetail(activity.id)
                }
            })
            return
        } else {
            // 处理险地行程详情对象
            val routeModel = value.routeModel
            activity.routeDetail = routeModel
            activity.tiredConfig = value.tiredConfig
            activity.analyseList = value.analyseConfig
            // routePoints stays null when routeModel or pointOssVo is null. drawJourney then also
            // receives null points, with an empty speeding list.
            activity.routePoints = routeModel?.pointOssVo?.records
            // RouteHolder.routeDetail receives the same model as activity.routeDetail, so both
            // refer to this emission's route.
            RouteHolder.routeDetail = routeModel
            // 设置地图
            activity.setupMap(null)
            // 绘制行程点
            activity.lifecycleScope.launch {
                // buildDangerousLists runs on IO. The view updates afterwards run on Main, in that
                // order.
                withContext(Dispatchers.IO) {
                    // 绘制行程路线
                    activity.buildDangerousLists(routeModel)
                    // 切换到主线程
                    withContext(Dispatchers.Main) {
                        // 绘制行程点
                        activity.drawJourney(
                            routeModel?.pointOssVo?.records,
                            routeModel?.overSpeedList ?: emptyList()
                        )
                        // showContent: hides the status view
                        activity.showContent()
                        // 关闭对话框
                        activity.dismissPD()
                    }
                }
            }

        }
    }
}
