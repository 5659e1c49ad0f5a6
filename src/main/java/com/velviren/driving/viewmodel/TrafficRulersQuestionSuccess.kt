/*
 * Success callback for the question load: on viewModelScope it forwards response.data to
 * trafficRulersQuestionModel when response.success is true, and null otherwise.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class TrafficRulersQuestionSuccess(private val viewModel: CourseCenterViewModel):(ZMResponse<List<TrafficRulersQuestion>>)->Unit{
    override fun invoke(response: ZMResponse<List<TrafficRulersQuestion>>) {
        viewModel.viewModelScope.launch {
            if(response.success){ //数据请求成功
                viewModel.trafficRulersQuestionModel.send(response.data)
            }else{
                // A non-success response is reported the same way as a thrown error, by sending
                // null.
                viewModel.trafficRulersQuestionModel.send(null)
            }
        }
    }
}
