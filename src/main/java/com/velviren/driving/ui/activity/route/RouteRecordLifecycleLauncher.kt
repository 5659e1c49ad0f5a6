/*
 * Collects routeStateChannel into a RouteRecordCollector, only while the owner is at least
 * minActiveState.
 */
package com.velviren.driving.ui.activity.route

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 协程生命周期：仅处理 routeStateChannel 收集
 */
class RouteRecordLifecycleLauncher(
    private val owner: AppCompatActivity,
    private val minActiveState: Lifecycle.State,
    private val activity: DrivingRouteDangerousBehaviorActivity,
) {
    suspend fun start() {
        owner.lifecycle.repeatOnLifecycle(minActiveState) {
            // Cancelled when the lifecycle drops below minActiveState and restarted with a fresh
            // collector when it returns.
            activity.routeViewModel
                .routeStateChannel
                .flow()
                .collect(RouteRecordCollector(activity))
        }
    }
}
