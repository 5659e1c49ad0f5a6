/*
 * Sends null into the view model's privacy-content channel to signal that there is no content.
 */
package com.velviren.driving.viewmodel

class CompanyPrivacyClearChannel(
    private val model: UserViewModel
) {
    suspend fun run() {
        model.privacyContentModel.send(null)
    }
}
