/*
 * Publishes the fetched question list to courseModel from a coroutine in the view model's scope.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.course.CourseContentModel
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class QueryQuestionSuccess(private val model: CourseViewModel):Function1<ZMResponse<MutableList<CourseContentModel>>, Unit>{
    override fun invoke(response: ZMResponse<MutableList<CourseContentModel>>) {
        model.viewModelScope.launch {
            if(response.success){
                model.courseModel.send(response.data)
            }else{
                // Failure sends null rather than the response's data, so receivers of courseModel
                // treat null as no result.
                model.courseModel.send(null)
            }
        }
    }
}
