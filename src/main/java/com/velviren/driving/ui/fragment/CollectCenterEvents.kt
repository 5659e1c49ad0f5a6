/*
 * Suspends while passing each center view model event to the fragment's collector.
 */
package com.velviren.driving.ui.fragment

internal suspend fun collectCenterEvents(
    centerFragment: CenterFragment,
) {
    var collectFlow = centerFragment.centerViewModel.centerEvents.flow
    collectFlow.collect(
        centerFragment.centerDataCollector,
    )
}
