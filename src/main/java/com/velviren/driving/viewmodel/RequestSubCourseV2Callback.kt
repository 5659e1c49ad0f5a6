/*
 * Receives a course response and, in the view model's scope, sends its data to courseV2MoreModel
 * when success is true, or null otherwise.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 请求数据
 */
internal class RequestSubCourseV2Callback(private val model: CourseCenterViewModel) :
    (ZMResponse<CoreCourseResultV2>) -> Unit {
    override fun invoke(response: ZMResponse<CoreCourseResultV2>) {
        // send is a suspending call, so it runs in a coroutine tied to the view model's lifetime.
        model.viewModelScope.launch {
            if (response.success) {
                model.courseV2MoreModel.send(response.data)
            } else {
                // Sending null here matches the error callback, so observers see null for any kind
                // of failure.
                model.courseV2MoreModel.send(null)
            }
        }
    }
}
