/*
 * Forwards a course response to courseV2Model on the view model's scope, sending its data on
 * success.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class SubCourseV2ResultHandler(model: CourseCenterViewModel) :
    (ZMResponse<CoreCourseResultV2>) -> Unit {

    private val model: CourseCenterViewModel = model

    override fun invoke(it: ZMResponse<CoreCourseResultV2>) {
        model.viewModelScope.launch {
            // An unsuccessful response sends null, so observers cannot tell it apart from an
            // exception.
            if (it.success) {
                model.courseV2Model.send(it.data)
            } else {
                model.courseV2Model.send(null)
            }
        }
    }
}
