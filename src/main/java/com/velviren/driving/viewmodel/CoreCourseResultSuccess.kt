/*
 * Success handler for the result request, sharing courseQuestionResultModel with
 * CoreCourseResultFailure, so collectors treat null as any kind of failure.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseResult
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class CoreCourseResultSuccess(
    private val viewModel: CourseCenterViewModel
) : (ZMResponse<CoreCourseResult>) -> Unit {
    /**
     *  @description : 结束答案请求
     *  @param response 接口返回，失败时发送 null
     *
     */
    override fun invoke(response: ZMResponse<CoreCourseResult>) {
        viewModel.viewModelScope.launch {
            // The check is on success rather than on data, so a successful response whose data is
            // null also sends null.
            if (response.success) {
                viewModel.courseQuestionResultModel.send(response.data)
            } else {
                viewModel.courseQuestionResultModel.send(null)
            }
        }
    }
}
