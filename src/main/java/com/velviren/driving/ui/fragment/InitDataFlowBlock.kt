/*
 * Collects the center fragment's user view model apiKeyeData as a flow and hands each emitted
 * value to a MessageCollector.
 */
package com.velviren.driving.ui.fragment

import kotlinx.coroutines.CoroutineScope

class InitDataFlowBlock(private val centerFragment: CompanyCenterFragment) {

    suspend fun invoke(scope: CoroutineScope) {
        val messages =
            CompanyCenterFragment.userViewModelOf(centerFragment).apiKeyeData.asFlow()
        messages.collect(MessageCollector(centerFragment))
    }
}
