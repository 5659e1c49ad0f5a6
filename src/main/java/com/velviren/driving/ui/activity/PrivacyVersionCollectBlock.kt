/*
 * Collects the user view model's privacy version flow into a PrivacyCollector.
 */
package com.velviren.driving.ui.activity

/**
 * 隐私政策
 */
class PrivacyVersionCollectBlock(private val activity: MainNavActivity) {
    suspend fun collectFlow() {
        activity.userViewModel.privacyVersionModel.flow().collect(PrivacyCollector(activity))
    }
}
