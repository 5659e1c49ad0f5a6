/*
 * Sends carRegViewModel.driverAuthResult.flow to a SaveResultCollector while lifecycleActivity's
 * lifecycle is at least minActiveState; dropping below that state cancels collection, and reaching
 * it again restarts it.
 */
package com.velviren.driving.sgc.activities.reg

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filterNotNull

suspend fun observeSaveResult(lifecycleActivity: AppCompatActivity, minActiveState: Lifecycle.State, activity: PlatformCommonCarRegActivity) {
    val lifecycle: Lifecycle = lifecycleActivity.lifecycle
    lifecycle.repeatOnLifecycle(minActiveState) {
        // filterNotNull drops null values, so the collector sees only true or false.
        activity.carRegViewModel.driverAuthResult.flow.filterNotNull().collect(
            SaveResultCollector(activity)
        )
    }
}
