/*
 * Function object that takes a score ZMResponse and launches CoreCourseScoreResultPost in the view
 * model's scope. It returns at once, and the send happens later in the launched coroutine.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordList
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class CoreCourseScoreResultHandler(
    private val viewModel: CourseCenterViewModel,
) : (ZMResponse<CoreCourseRecordList>) -> Unit {
    override fun invoke(response: ZMResponse<CoreCourseRecordList>) {
        viewModel.viewModelScope.launch {
            CoreCourseScoreResultPost(
                response,
                viewModel,
            ).post()
        }
    }
}
