package com.velviren.driving.ui.activity.route

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Collects the route detail state while the lifecycle is at least minActiveState
suspend fun AppCompatActivity.repeatRouteInfoCollection(
    minActiveState: Lifecycle.State,
    routeActivity: DrivingRouteDangerousBehaviorActivity,
) {
    // repeatOnLifecycle uses this receiver's lifecycle. It restarts collection each time the state
    // is re-reached and cancels it when the lifecycle drops below.
    lifecycle.repeatOnLifecycle(minActiveState) {
        routeActivity.routeViewModel.routeDetailChannel.flow.collect(RouteInfoCollector(routeActivity))
    }
}
