/*
 * Collects the inspection list only while the lifecycle is at least minActiveState. Collection is
 * cancelled below that state and restarted when it is reached again.
 */
package com.velviren.driving.ui.activity.inspect

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun launchInspectionCollection(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State,
    inspection: InspectionActivity,
) {
    activity.lifecycle.repeatOnLifecycle(minActiveState) {
        collectInspectionList(inspection)
    }
}
