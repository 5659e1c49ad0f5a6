package com.velviren.driving.ui.fragment

class SyncJourneyEventCollector(
    private val fragment: MeFragment
) {
    // Posts a sync request to the view model's event channel.
    suspend fun run() {
        // send suspends while the channel cannot take the value, holding this coroutine.
        fragment.userViewModel.syncJournevEvent
            .send(Unit)
    }
}
