/*
 * Suspends while collecting the view model's applications channel into an ApprovalListCollector.
 * Collection restarts each time the host reaches minActiveState and is cancelled when the host
 * drops below it.
 */
package com.velviren.driving.sgc.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectApprovalList(
    hostFragment: Fragment,
    minActiveState: Lifecycle.State,
    fragment: SubmitOrApprovalFragment
) {
    hostFragment.lifecycle.repeatOnLifecycle(minActiveState) {
        fragment.viewModel.applicationsChannel.asFlow().collect(ApprovalListCollector(fragment))
    }
}
