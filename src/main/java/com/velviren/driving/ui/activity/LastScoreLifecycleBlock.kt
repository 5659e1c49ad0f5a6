/*
 * Runs last-score collection only while the owner's lifecycle is at least minActiveState,
 * restarting it on each return.
 */
package com.velviren.driving.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LastScoreLifecycleBlock(private val owner: AppCompatActivity, private val minActiveState: Lifecycle.State, private val activity: MainNavActivity) {
    suspend fun collectRepeatedly() {
        // Each restart builds a fresh collect block, and this call suspends until the lifecycle is
        // destroyed.
        owner.lifecycle.repeatOnLifecycle(minActiveState) {
            LastScoreCollectBlock(activity).collectFlow()
        }
    }
}
