/*
 * Moves the company-privacy fetch onto the IO dispatcher and returns its response, since fetch
 * already turns thrown errors into a response.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompanyPrivacyIoTask(
    private val model: UserViewModel
) {
    suspend operator fun invoke(): ZMResponse<String> {
        return withContext(Dispatchers.IO) {
            CompanyPrivacyRequest(model).fetch()
        }
    }
}
