/*
 * Runs privacy-status collection only while the owner's lifecycle is at least minActiveState,
 * restarting it each time that state returns.
 */
package com.velviren.driving.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PrivacyStatusLifecycleBlock(private val owner: AppCompatActivity, private val minActiveState: Lifecycle.State, private val activity: MainNavActivity) {
    suspend fun collectRepeatedly() {
        // Leaving the state cancels collection, and this call suspends until the lifecycle is
        // destroyed.
        owner.lifecycle.repeatOnLifecycle(minActiveState) {
            PrivacyStatusCollectBlock(activity).collectFlow()
        }
    }
}
