/*
 * Ties center event collection to the fragment's lifecycle.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun Fragment.launchRxEventWithLifecycle(
    state: Lifecycle.State,
    centerFragment: CenterFragment,
) {
    // Suspends until the lifecycle is destroyed; each entry into state starts a fresh collect, and
    // each drop below cancels it.
    this.lifecycle.repeatOnLifecycle(state = state) {
        collectCenterEvents(centerFragment)
    }
}
