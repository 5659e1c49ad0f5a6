/*
 * Restarts uploadFileModel collection whenever the lifecycle reaches minActiveState, and cancels
 * it when the state drops below.
 */
package com.velviren.driving.ui.activity.user

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun PersonalInfoActivity.observeUploadFileModel(minActiveState: Lifecycle.State) {
    repeatOnLifecycle(minActiveState) { collectUploadFileModel() }
}
