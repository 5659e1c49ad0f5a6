/*
 * Success handler for the answer request, feeding courseAnswerModel from the response data.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class CoreCourseAnswerSuccess(
    private val viewModel: CourseCenterViewModel
) : (ZMResponse<Boolean>) -> Unit {

    /**
     *  @description : 结束答案请求
     *  @param response 接口返回，data 为空时按 false 处理
     *
     */
    override fun invoke(response: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            // response.success is not checked here, so a failed response that carries true data
            // still sends true.
            viewModel.courseAnswerModel.send(response.data ?: false)
        }
    }
}
