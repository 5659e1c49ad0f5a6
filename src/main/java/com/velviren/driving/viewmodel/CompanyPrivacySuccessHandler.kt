/*
 * Success callback: launches in the view model scope and hands the response to
 * CompanyPrivacyApply, which sends its data or null.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class CompanyPrivacySuccessHandler(
    private val model: UserViewModel
) : (ZMResponse<String>) -> Unit {
    override fun invoke(it: ZMResponse<String>) {
        model.viewModelScope.launch {
            CompanyPrivacyApply(it, model).run()
        }
    }
}
