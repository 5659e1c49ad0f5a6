/*
 * Starts messageCountBlock whenever the lifecycle reaches minActiveState and cancels it below
 * that, suspending until the lifecycle is destroyed.
 */
package com.velviren.driving.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun AppCompatActivity.messageCountRepeat(minActiveState: Lifecycle.State) {
        lifecycle.repeatOnLifecycle(minActiveState) { messageCountBlock() }
}
