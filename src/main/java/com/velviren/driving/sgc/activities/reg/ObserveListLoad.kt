/*
 * Sends uploadViewModel.picsChannel.flow to a ListLoadCollector while the lifecycle is at least
 * minActiveState, and suspends the caller until that lifecycle ends.
 */
package com.velviren.driving.sgc.activities.reg

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun observeListLoad(lifecycleActivity: AppCompatActivity, minActiveState: Lifecycle.State, activity: PlatformCommonCarRegActivity) {
    val lifecycle: Lifecycle = lifecycleActivity.lifecycle
    // The lifecycle comes from lifecycleActivity, while the flow and the collector come from
    // activity.
    lifecycle.repeatOnLifecycle(minActiveState) {
        activity.uploadViewModel.picsChannel.flow.collect(
            ListLoadCollector(activity)
        )
    }
}
