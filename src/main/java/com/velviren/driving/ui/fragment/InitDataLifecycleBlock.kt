/*
 * Runs InitDataFlowBlock inside repeatOnLifecycle on the owner's lifecycle, so apiKeyeData is
 * collected only while the lifecycle is at least minActiveState.
 */
package com.velviren.driving.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class InitDataLifecycleBlock(
    private val owner: Fragment,
    private val minActiveState: Lifecycle.State,
    private val centerFragment: CompanyCenterFragment,
) {

    // Restarts the collection each time the lifecycle reaches minActiveState.
    suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the lifecycle is destroyed or the calling coroutine is cancelled. Each
        // drop below minActiveState cancels the running block.
        owner.lifecycle.repeatOnLifecycle(minActiveState) {
            InitDataFlowBlock(centerFragment).invoke(this)
        }
    }
}
