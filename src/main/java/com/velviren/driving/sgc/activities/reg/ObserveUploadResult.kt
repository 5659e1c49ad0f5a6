/*
 * Passes each value of userViewModel.uploadFileModel.flow, nulls included, to an
 * UploadResultCollector while lifecycleActivity's lifecycle is at least minActiveState, restarting
 * collection whenever that state is re-entered.
 */
package com.velviren.driving.sgc.activities.reg

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun observeUploadResult(lifecycleActivity: AppCompatActivity, minActiveState: Lifecycle.State, activity: PlatformCommonCarRegActivity) {
    val lifecycle: Lifecycle = lifecycleActivity.lifecycle
    lifecycle.repeatOnLifecycle(minActiveState) {
        activity.userViewModel.uploadFileModel.flow.collect(
            UploadResultCollector(activity)
        )
    }
}
