/*
 * Collects the user view model's privacy status flow into a NetworkResultCollector.
 */
package com.velviren.driving.ui.activity

class PrivacyStatusCollectBlock(private val activity: MainNavActivity) {
    suspend fun collectFlow() {
        activity.userViewModel.privacyStatusModel.flow().collect(NetworkResultCollector(activity))
    }
}
