/*
 * Collects routeStateWithReasonChannel into an ApproveStatusCollector without repeatOnLifecycle,
 * so the lifecycle never pauses or restarts this collection.
 */
package com.velviren.driving.ui.activity.route

/**
 * 协程生命周期：仅处理 routeStateWithReasonChannel 收集
 */
class ApproveStatusLauncher(
    private val activity: DrivingRouteDangerousBehaviorActivity,
) {
    suspend fun start() {
        activity.routeViewModel
            .routeStateWithReasonChannel
            .flow()
            .collect(ApproveStatusCollector(activity))
    }
}
