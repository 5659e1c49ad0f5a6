/*
 * When the request throws, sends null to courseV2MoreModel in the view model's scope. The
 * throwable itself is ignored.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 请求数据错误
 */
internal class RequestSubCourseV2ErrorCallback(private val model: CourseCenterViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.courseV2MoreModel.send(null)
        }
    }
}
