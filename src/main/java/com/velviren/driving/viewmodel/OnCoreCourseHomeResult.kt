/*
 * Lets a non-suspending caller hand a response to publishCoreCourseHome. It launches in
 * viewModelScope, so publishing is cancelled when the ViewModel is cleared.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * Handle the HTTP result from [requestCoreCourseHome].
 */
internal fun CourseCenterViewModel.onCoreCourseHomeResult(
    response: ZMResponse<CoreCourseVideoBean>
) {
    viewModelScope.launch {
        publishCoreCourseHome(response)
    }
}
