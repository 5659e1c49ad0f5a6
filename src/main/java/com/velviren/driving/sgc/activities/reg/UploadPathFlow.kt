/*
 * Sends the user view model's upload results to an UploadPathCollector for this activity.
 */
package com.velviren.driving.sgc.activities.reg

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun PlatformResentCarRegActivity.collectUploadPaths() {
    userViewModel.uploadFileModel.asFlow().collect(UploadPathCollector(this))
}

/**
 * Collects upload paths each time the lifecycle reaches [minActiveState].
 */
suspend fun PlatformResentCarRegActivity.repeatUploadPathCollection(minActiveState: Lifecycle.State) {
    // This call suspends until the lifecycle is destroyed. The block is cancelled each time the
    // lifecycle leaves the state and is started again when it returns.
    lifecycle.repeatOnLifecycle(minActiveState) {
        collectUploadPaths()
    }
}
