/*
 * Forwards the response's success flag to careResultChannel from a coroutine in the view model's
 * scope, so receivers see only a Boolean.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class LearningCourseCareSuccess(private val model: CourseViewModel): Function1<ZMResponse<Any>, Unit>{
    override fun invoke(response: ZMResponse<Any>) {
        model.viewModelScope.launch {
            model.careResultChannel.send(response.success)
        }
    }
}
