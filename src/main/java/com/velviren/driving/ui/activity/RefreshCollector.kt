/*
 * Refreshes the activity's message count on every emission; it is the collector used for sync
 * journey events.
 */
package com.velviren.driving.ui.activity

import kotlinx.coroutines.flow.FlowCollector

class RefreshCollector(private val activity: MainNavActivity) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) = activity.refreshMessageCount()
}
