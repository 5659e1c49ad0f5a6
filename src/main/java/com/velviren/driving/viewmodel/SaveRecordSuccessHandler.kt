/*
 * Success callback for the save-record call: from a coroutine in viewModelScope it sends the
 * response's result to coreCourseStatusModel, or false when success is not set.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class SaveRecordSuccessHandler(private val model: CourseCenterViewModel) :
    (ZMResponse<Boolean>) -> Unit {
    override fun invoke(it: ZMResponse<Boolean>) {
        model.viewModelScope.launch {
            if (it.success) {
                // A successful response whose data is null is still reported as false.
                model.coreCourseStatusModel.send(it.data ?: false)
            } else {
                model.coreCourseStatusModel.send(false)
            }
        }
    }
}
