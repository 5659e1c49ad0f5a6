package com.velviren.driving.ui.activity

/** Collects sync journey events and refreshes the message count. */
internal suspend fun MainNavActivity.collectSyncJourneyEvent() = userViewModel.syncJournevEvent.asFlow().collect(RefreshCollector(this))
