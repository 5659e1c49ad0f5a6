/*
 * Success callback for the supplier course detail request that sends the response data to
 * courseV2Model, or null when success is false, matching what the error callback sends.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope

import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse


import kotlinx.coroutines.launch

internal class SuppCourseDetailOnSuccess(
    private val viewModel: CourseCenterViewModel
) : (ZMResponse<CoreCourseResultV2>) -> Unit {
    override fun invoke(it: ZMResponse<CoreCourseResultV2>) {
        viewModel.run {
            viewModel.viewModelScope.launch {
                if (it.success) {
                    courseV2Model.send(it.data)
                } else {
                    courseV2Model.send(null)
                }
            }
        }
    }
}
