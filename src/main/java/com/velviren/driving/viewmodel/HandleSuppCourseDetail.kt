/*
 * Passes a supplementary course detail response to courseV2MoreModel inside viewModelScope,
 * sending its payload when the response reports success.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
inline fun CourseCenterViewModel.handleSuppCourseDetail(response: ZMResponse<CoreCourseResultV2>) {
    viewModelScope.launch {
        if (response.success) {
            courseV2MoreModel.send(response.data)
        } else {
            // A failed response still emits, so each response produces exactly one value, here
            // null.
            courseV2MoreModel.send(null)
        }
    }
}
