/*
 * Runs collectUploadResult while the lifecycle is at least the given state, restarting it on each
 * re-entry.
 */
package com.velviren.driving.sgc.activities.use

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ShortResentUseCarActivity.repeatUploadResult(state: Lifecycle.State) {
    lifecycle.repeatOnLifecycle(state) {
        collectUploadResult()
    }
}
