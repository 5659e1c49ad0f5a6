/*
 * Runs dataBlock through the fragment lifecycle's repeatOnLifecycle for the given state.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** @see [RouteFragment.initData] */
suspend fun Fragment.repeatOnFragmentLifecycle(state: Lifecycle.State, dataBlock: suspend CoroutineScope.() -> Unit) {
    // Suspends until the lifecycle is destroyed, restarting the block on reaching state and
    // cancelling it below that state.
    lifecycle.repeatOnLifecycle(state, dataBlock)
}
