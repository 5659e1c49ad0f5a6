/*
 * Feeds upload results to RouteSubmitCollector while the lifecycle is at least the given state,
 * restarting on each re-entry.
 */
package com.velviren.driving.sgc.activities.use

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun RRAWayPositionActivity.collectRouteFlow(state: Lifecycle.State) =
    lifecycle.repeatOnLifecycle(state) {
        userViewModel.uploadFileModel.asFlow().collect(RouteSubmitCollector(this@collectRouteFlow))
    }
