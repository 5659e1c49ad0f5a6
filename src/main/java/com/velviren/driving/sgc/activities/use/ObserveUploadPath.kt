/*
 * Sends each upload path from userViewModel to an UploadPathCollector, which calls dismissPD then
 * stores the path in mileagePhotoPath, per lifecycle restart.
 */
package com.velviren.driving.sgc.activities.use

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun CommonUseCarActivity.observeUploadPath(
    minActiveState: Lifecycle.State
) = repeatOnLifecycle(minActiveState) {
    userViewModel.uploadFileModel.toFlow().collect(UploadPathCollector(this@observeUploadPath))
}
