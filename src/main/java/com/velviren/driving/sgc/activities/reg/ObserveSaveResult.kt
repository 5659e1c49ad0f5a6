package com.velviren.driving.sgc.activities.reg

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun observeSaveResult(lifecycleActivity: AppCompatActivity, minActiveState: Lifecycle.State, activity: PlatformCommonCarRegActivity) {
    val lifecycle: Lifecycle = lifecycleActivity.lifecycle
    // The save result is collected only while the lifecycle is at or above minActiveState.
    lifecycle.repeatOnLifecycle(minActiveState) {
        activity.getCarRegViewModel().saveResultModel().flow().collect(
            SaveResultCollector(activity)
        )
    }
}
