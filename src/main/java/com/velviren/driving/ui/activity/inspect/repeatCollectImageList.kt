/*
 * Runs image list collection only while the activity's lifecycle is at least minActiveState.
 */
package com.velviren.driving.ui.activity.inspect

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend inline fun repeatCollectImageList(
    activity: AppCompatActivity,
    minActiveState: Lifecycle.State,
    inspectionActivity: InspectionActivity
) {
    // The collection is cancelled when the lifecycle drops below the state and restarted when it
    // returns.
    activity.lifecycle.repeatOnLifecycle(minActiveState) {
        inspectionActivity.collectImageList()
    }
}
