/*
 * Starts the fragment's collections, sending each ViewModel stream to its own collector.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun RouteFragment.collectTopNumbers(minState: Lifecycle.State) {
    // Collection restarts whenever the lifecycle reaches minState and is cancelled below it; the
    // call suspends until the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(minState) {
        drivingRouteViewModel.drivingRouteModel.asFlow()
            .collect(TopNumberCollector(this@collectTopNumbers))
    }
}

internal suspend fun RouteFragment.collectRouteRecords(minState: Lifecycle.State) {
    lifecycle.repeatOnLifecycle(minState) {
        drivingRouteViewModel.drivingRecord.asFlow()
            .collect(RouteModelCollector(this@collectRouteRecords))
    }
}

/**
 * This collection does not follow lifecycle state.
 */
internal suspend fun RouteFragment.collectRecordTypes() {
    routeViewModel.routeStateChannel.asFlow()
        .collect(RecordTypeCollector(this@collectRecordTypes))
}
