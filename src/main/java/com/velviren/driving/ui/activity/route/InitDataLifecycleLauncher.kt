/*
 * Collects routeDetailChannel into a RouteInfoCollector, but only while the owner is at least
 * minActiveState.
 */
package com.velviren.driving.ui.activity.route

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * 协程生命周期：仅处理 routeDetailChannel 收集
 */
class InitDataLifecycleLauncher(
    private val owner: AppCompatActivity,
    private val minActiveState: Lifecycle.State,
    private val activity: DrivingRouteDangerousBehaviorActivity,
) {
    suspend fun start() {
        // Each time minActiveState is reached, a new collector starts; it is cancelled when the
        // state drops below it, and start suspends until the lifecycle is destroyed.
        owner.lifecycle.repeatOnLifecycle(minActiveState) {
            activity.routeViewModel
                .routeDetailChannel
                .flow()
                .collect(RouteInfoCollector(activity))
        }
    }
}
