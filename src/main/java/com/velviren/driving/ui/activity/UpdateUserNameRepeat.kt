/*
 * Restarts updateUserNameBlock each time the lifecycle reaches minActiveState and cancels it when
 * the lifecycle drops below, until destruction.
 */
package com.velviren.driving.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun AppCompatActivity.updateUserNameRepeat(minActiveState: Lifecycle.State) {
    lifecycle.repeatOnLifecycle(minActiveState) { updateUserNameBlock() }
}
