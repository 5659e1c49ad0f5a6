/*
 * Success callback for the course index request that sends the response data to accidentHomeModel,
 * or null when success is false, matching what the error callback sends.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope

import com.gyf.cactus.core.net.course.bean.AccidentHome
import com.velviren.core.network.ZMResponse


import kotlinx.coroutines.launch

internal class CourseIndexOnSuccess(
    private val viewModel: CourseCenterViewModel
) : (ZMResponse<List<AccidentHome>>) -> Unit {
    override fun invoke(it: ZMResponse<List<AccidentHome>>) {
        viewModel.run {
            viewModel.viewModelScope.launch {
                if (it.success) {
                    accidentHomeModel.send(it.data)
                } else {
                    accidentHomeModel.send(null)
                }
            }
        }
    }
}
