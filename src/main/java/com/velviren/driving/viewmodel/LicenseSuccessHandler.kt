/*
 * Forwards a ZMResponse of license data to courseLicenseListModel from a coroutine in the view
 * model's scope. It sends data when success is true and null otherwise, matching the null
 * LicenseErrorHandler sends for a thrown error.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class LicenseSuccessHandler(private val viewModel: CourseCenterViewModel) :
    (ZMResponse<CoreCourseLicenseBean>) -> Unit {
    override fun invoke(response: ZMResponse<CoreCourseLicenseBean>) {
        viewModel.viewModelScope.launch {
            response.apply {
                if (success) {
                    viewModel.courseLicenseListModel.send(data)
                } else {
                    viewModel.courseLicenseListModel.send(null)
                }
            }
        }
    }
}
