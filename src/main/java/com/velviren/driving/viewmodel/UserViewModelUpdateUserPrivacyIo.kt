/*
 * Runs the privacy update request on the IO dispatcher and suspends the caller until
 * requestUpdateUserPrivacy returns its response.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.updateUserPrivacyOnIo(type: String, value: String): ZMResponse<Boolean> = withContext(Dispatchers.IO) {
    return@withContext requestUpdateUserPrivacy(type, value)
}
