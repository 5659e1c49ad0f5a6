/*
 * Success callback for the course question list that forwards only the response's data to
 * courseQuestionModel, dropping code and message.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseQuestion
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class CoreQuestionListSuccessHandler(
    private val model: CourseCenterViewModel
) : (ZMResponse<CoreCourseQuestion>) -> Unit {
    override fun invoke(response: ZMResponse<CoreCourseQuestion>) {
        // The send runs in viewModelScope, so it is cancelled if the view model is cleared first.
        model.viewModelScope.launch {
            model.courseQuestionModel.send(response.data)
        }
    }
}
