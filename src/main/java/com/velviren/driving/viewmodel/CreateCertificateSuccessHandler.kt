/*
 * Success callback for certificate creation that sends only the response's success value to
 * courseLicenseStatusModel, inside viewModelScope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class CreateCertificateSuccessHandler(
    private val model: CourseCenterViewModel
) : (ZMResponse<Any>) -> Unit {


    override fun invoke(response: ZMResponse<Any>) {
        model.viewModelScope.launch {
            model.courseLicenseStatusModel.send(
                response.success
            )
        }
    }

}
