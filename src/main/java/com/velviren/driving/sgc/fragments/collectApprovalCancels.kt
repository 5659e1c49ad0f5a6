/*
 * Suspends while collecting the view model's cancel-result channel into an
 * ApprovalCancelCollector. Collection restarts each time the host reaches minActiveState and is
 * cancelled when the host drops below it.
 */
package com.velviren.driving.sgc.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectApprovalCancels(
    hostFragment: Fragment,
    minActiveState: Lifecycle.State,
    fragment: SubmitOrApprovalFragment
) {
    hostFragment.lifecycle.repeatOnLifecycle(minActiveState) {
        fragment.viewModel.cancelResultChannel.asFlow().collect(ApprovalCancelCollector(fragment))
    }
}
