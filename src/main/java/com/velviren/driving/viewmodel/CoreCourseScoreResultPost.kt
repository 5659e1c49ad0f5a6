/*
 * Sends response.data to courseQuestionListModel when response.success is true, otherwise null, so
 * receivers cannot tell a failed response from an absent payload.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseRecordList
import com.velviren.core.network.ZMResponse

class CoreCourseScoreResultPost(
    private val response: ZMResponse<CoreCourseRecordList>,
    private val viewModel: CourseCenterViewModel,
) {
    suspend fun post() {
        if (response.success) {
            viewModel.courseQuestionListModel.send(response.data)
        } else {
            viewModel.courseQuestionListModel.send(null)
        }
    }
}
