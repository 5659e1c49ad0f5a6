/*
 * Sends the response data into the view model's privacy-content channel on success, and null
 * otherwise.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse

class CompanyPrivacyApply(
    private val response: ZMResponse<String>,
    private val model: UserViewModel
) {
    suspend fun run() {
        if (response.success) {
            model.privacyContentModel.send(response.data)
        } else {
            model.privacyContentModel.send(null)
        }
    }
}
