package com.velviren.driving.ui.activity.route

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Collects the report state while the lifecycle is at least minActiveState
suspend fun AppCompatActivity.repeatReportSubmitCollection(
    minActiveState: Lifecycle.State,
    routeActivity: DrivingRouteDangerousBehaviorActivity,
) {
    // This collection is cancelled below minActiveState and restarted on return. Each restart
    // builds a fresh ReportSubmitCollector, so no collector state survives a restart.
    lifecycle.repeatOnLifecycle(minActiveState) {
        routeActivity.routeInfoViewModel.complainResult.flow.collect(
            ReportSubmitCollector(routeActivity)
        )
    }
}
