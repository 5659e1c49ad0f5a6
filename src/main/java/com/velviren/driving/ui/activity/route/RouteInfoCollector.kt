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
     * hideLoading runs on every emission, null included.
     */
    override suspend fun emit(value: RouteDetailInfo?) {
        // hideLoading: 隐藏 loading
        activity.hideLoading()
        // A null value means there is no detail to show. It leaves a retry that reloads by
        // routeId.
        if (value == null) {
            activity.dismissPD()
            activity.setRetryListener(object : StatusLayout.OnRetryListener {
                override fun onRetry(layout: StatusLayout?) {
                    activity.showPD()
                    // 再次去请求行程详情
                    activity.viewModel.loadRouteDetail(activity.routeId)
                }
            })
            return
        } else {
            // 处理险地行程详情对象
            val routeModel = value.routeModel
            activity.routeModel = routeModel
            activity.tiredConfig = value.tiredConfig
            activity.analyseConfig = value.analyseConfig
            activity.routePoints = routeModel?.pointOssVo?.records
            // The holder is updated before the map is set up and drawn.
            RouteHolder.setRouteDetail(routeModel)
            // 设置地图
            activity.setupMap()
            // 绘制行程点
            activity.lifecycleScope.launch {
                // drawRouteOnMap runs on IO. The view updates afterwards run on Main, in that
                // order.
                withContext(Dispatchers.IO) {
                    // 绘制行程路线
                    activity.drawRouteOnMap(routeModel)
                    // 切换到主线程
                    withContext(Dispatchers.Main) {
                        // 绘制行程点
                        activity.drawRoute(
                            routeModel?.pointOssVo?.records,
                            routeModel?.overSpeedList ?: emptyList()
                        )
                        // hideStatus
                        activity.hideStatus()
                        // 关闭对话框
                        activity.dismissPD()
                    }
                }
            }

        }
    }
}
