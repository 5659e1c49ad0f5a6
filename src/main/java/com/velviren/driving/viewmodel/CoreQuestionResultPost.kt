/*
 * Forwards a question response to courseQuestionModel: the data when success is true, null
 * otherwise, mirroring how scores feed courseQuestionListModel.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseQuestion
import com.velviren.core.network.ZMResponse

class CoreQuestionResultPost(
    private val response: ZMResponse<CoreCourseQuestion>,
    private val viewModel: CourseCenterViewModel,
) {
    suspend fun post() {
        if (response.success) {
            viewModel.courseQuestionModel.send(response.data)
        } else {
            viewModel.courseQuestionModel.send(null)
        }
    }
}
