/*
 * Turns a privacy-version response into a privacyVersionModel value from a viewModelScope
 * coroutine: its data when success is true, otherwise null.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.PrivacyBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class PrivacyVersionSuccess(private val viewModel: UserViewModel) : (ZMResponse<PrivacyBean>) -> Unit {

    override fun invoke(it: ZMResponse<PrivacyBean>) {
        viewModel.viewModelScope.launch {
            // A successful response whose data is null still sends null.
            if (it.success)
                viewModel.privacyVersionModel.send(it.data)
            else
                viewModel.privacyVersionModel.send(null)
        }
    }
}
