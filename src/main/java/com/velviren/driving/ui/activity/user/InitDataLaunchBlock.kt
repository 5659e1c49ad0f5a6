/*
 * Collects user info only while the lifecycle is at least minActiveState, since repeatOnLifecycle
 * cancels below that state and restarts on return.
 */
package com.velviren.driving.ui.activity.user

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class InitDataLaunchBlock(
    private val activity: AppCompatActivity,
    private val minActiveState: Lifecycle.State,
    private val owner: PersonalInfoActivity,
) {
    suspend fun execute() = activity.lifecycle.repeatOnLifecycle(minActiveState) {
        InitDataCollectBlock(owner).collect()
    }
}
