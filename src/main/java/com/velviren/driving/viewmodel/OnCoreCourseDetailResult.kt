/*
 * Lets a non-suspending caller hand a response to publishCoreCourseDetail. It launches in
 * viewModelScope, so the emit runs asynchronously and is cancelled with the ViewModel.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * Handle the HTTP result from [fetchCoreCourseDetail].
 */
internal fun CourseCenterViewModel.onCoreCourseDetailResult(
    response: ZMResponse<CoreCourseDetailBean>
) {
    viewModelScope.launch {
        publishCoreCourseDetail(response)
    }
}
