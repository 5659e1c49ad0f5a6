/*
 * On any throwable, launches a coroutine in the view model scope that clears the privacy channel
 * by sending null.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CompanyPrivacyErrorHandler(
    private val model: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.viewModelScope.launch {
            CompanyPrivacyClearChannel(model).run()
        }
    }
}
