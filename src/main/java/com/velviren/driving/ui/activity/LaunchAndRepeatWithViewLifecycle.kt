/*
 * Re-runs a fresh LaunchAndRepeatWithViewLifecycleBlock each time the activity reaches
 * minActiveState, and cancels it when the lifecycle falls below that state.
 */
package com.velviren.driving.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LaunchAndRepeatWithViewLifecycle(
    private val activity: AppCompatActivity,
    private val minActiveState: Lifecycle.State,
    private val mainNavActivity: MainNavActivity
) {
    /**
     * Suspends until the activity's lifecycle is destroyed.
     */
    suspend fun run() {
        activity.lifecycle.repeatOnLifecycle(minActiveState) {
            LaunchAndRepeatWithViewLifecycleBlock(mainNavActivity).run()
        }
    }
}
