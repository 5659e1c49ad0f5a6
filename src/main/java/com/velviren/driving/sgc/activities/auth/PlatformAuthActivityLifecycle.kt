/*
 * Ties the activity's upload-path and submit-result flows to a lifecycle, handing each emission to
 * its collector.
 */
package com.velviren.driving.sgc.activities.auth

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun PlatformAuthActivity.collectUploadPaths(
    owner: AppCompatActivity,
    minActiveState: Lifecycle.State,
) {
    // Suspends until the owner is destroyed; collection restarts whenever the owner reaches
    // minActiveState and is cancelled when it drops below it.
    owner.lifecycle.repeatOnLifecycle(minActiveState) {
        userViewModel.uploadFileModel.flow.collect(UploadPathCollector(this@collectUploadPaths))
    }
}

internal suspend fun PlatformAuthActivity.collectSubmitResults(
    owner: AppCompatActivity,
    minActiveState: Lifecycle.State,
) {
    owner.lifecycle.repeatOnLifecycle(minActiveState) {
        // Nulls are filtered out before collecting.
        authViewModel.saveResultChannel.flow.filterNotNull().collect(SubmitResultCollector(this@collectSubmitResults))
    }
}
