/*
 * Runs improve-event collection only while the owner's lifecycle is at least minActiveState,
 * restarting it on each return.
 */
package com.velviren.driving.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ImproveLifecycleBlock(private val owner: AppCompatActivity, private val minActiveState: Lifecycle.State, private val activity: MainNavActivity) {
    suspend fun collectRepeatedly() {
        // Collection is cancelled below minActiveState, and this call suspends until the lifecycle
        // is destroyed.
        owner.lifecycle.repeatOnLifecycle(minActiveState) {
            ImproveCollectBlock(activity).collectFlow()
        }
    }
}
