package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun Fragment.launchInitDataWithLifecycle(
    state: Lifecycle.State,
    centerFragment: CenterFragment,
) {
    // Runs collectCenterEvents each time the lifecycle reaches state, and cancels it when the
    // lifecycle drops below.
    this.lifecycle.repeatOnLifecycle(state = state) {
        collectCenterEvents(centerFragment)
    }
}
