/*
 * Ties message-count collection for the company or personal me fragment to a fragment lifecycle,
 * restarting collectMessageCount each time the lifecycle reaches minActiveState.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun Fragment.observeMessageCount(
    minActiveState: Lifecycle.State,
    owner: CompanyMeFragment
) {
    lifecycle.repeatOnLifecycle(minActiveState) {
        // Each restart builds a new collector over the current message-count flow.
        owner.collectMessageCount()
    }
}

internal suspend fun Fragment.observeMessageCount(
    minActiveState: Lifecycle.State,
    fragment: MeFragment,
) {
    // Uses the receiver's lifecycle, not fragment's; the two may differ.
    lifecycle.repeatOnLifecycle(minActiveState) {
        fragment.collectMessageCount()
    }
}
