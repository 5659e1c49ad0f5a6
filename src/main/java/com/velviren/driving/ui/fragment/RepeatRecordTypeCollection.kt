package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** @see [RouteFragment.initData] */
suspend fun Fragment.repeatRecordTypeCollection(state: Lifecycle.State, routeFragment: RouteFragment) {
    // Each re-entry creates a fresh RouteStateCollector, and dropping below state cancels the
    // collect call.
    lifecycle.repeatOnLifecycle(state) {
        // Collects the route state flow while the lifecycle is at least in the given state
        routeFragment.routeViewModel.routeStateChannel.asFlow().collect(RecordTypeCollector(routeFragment))
    }
}
