/*
 * Restarts collectCarList each time the given activity reaches state, and cancels it when the
 * activity falls below that state.
 */
package com.velviren.driving.sgc.activities.use

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LongResentUseCarActivity.repeatCollectCarList(
    activity: AppCompatActivity,
    state: Lifecycle.State
) {
    // Suspends until that lifecycle is destroyed.
    activity.lifecycle.repeatOnLifecycle(state) {
        collectCarList()
    }
}
