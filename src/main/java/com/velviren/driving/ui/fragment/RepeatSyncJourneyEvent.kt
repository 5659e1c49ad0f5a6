package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a sync journey event every time the fragment's lifecycle reaches [minActiveState].
 */
suspend inline fun CoroutineScope.repeatSyncJourneyEvent (
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    companyMeFragment: CompanyMeFragment
) {
    // Suspends the caller until the lifecycle is destroyed, rerunning the block each time
    // minActiveState is reached again.
    fragment.lifecycle.repeatOnLifecycle(minActiveState) {
        // Looked up again on every restart.
        companyMeFragment.userViewModel.syncJournevEvent.send(Unit)
    }
}
