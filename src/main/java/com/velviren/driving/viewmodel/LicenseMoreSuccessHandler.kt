/*
 * Forwards a ZMResponse of license data to courseLicenseListMoreModel from a coroutine in the view
 * model's scope. It sends the payload when success is true and null otherwise, the same null
 * LicenseMoreErrorHandler sends for a thrown error.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class LicenseMoreSuccessHandler(private val viewModel: CourseCenterViewModel) :
    (ZMResponse<CoreCourseLicenseBean>) -> Unit {
    override fun invoke(response: ZMResponse<CoreCourseLicenseBean>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.courseLicenseListMoreModel.send(response.data)
            } else {
                viewModel.courseLicenseListMoreModel.send(null)
            }
        }
    }
}
