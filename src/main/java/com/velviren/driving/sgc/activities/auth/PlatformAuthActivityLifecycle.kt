package com.velviren.driving.sgc.activities.auth

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun PlatformAuthActivity.collectUploadPaths(
    owner: AppCompatActivity,
    minActiveState: Lifecycle.State,
) {
    // Suspends until the owner is destroyed; collection stops below minActiveState and restarts on
    // return.
    owner.lifecycle.repeatOnLifecycle(minActiveState) {
        // A new collector is made on each restart and writes into the receiver activity.
        userViewModel.uploadFileModel.uploadFlow().collect(UploadPathCollector(this@collectUploadPaths))
    }
}

internal suspend fun PlatformAuthActivity.collectSubmitResults(
    owner: AppCompatActivity,
    minActiveState: Lifecycle.State,
) {
    owner.lifecycle.repeatOnLifecycle(minActiveState) {
        authViewModel.submitModel().flow().collect(SubmitResultCollector(this@collectSubmitResults))
    }
}
