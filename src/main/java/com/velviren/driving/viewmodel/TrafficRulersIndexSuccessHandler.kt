/*
 * Passes the traffic rules index result into trafficRulersModel from a coroutine in
 * viewModelScope, because the send call suspends.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.TrafficRulersBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

// 成功处理 lambda
internal class TrafficRulersIndexSuccessHandler(
    private val model: CourseCenterViewModel
) : (ZMResponse<List<TrafficRulersBean>>) -> Unit {
    override fun invoke(response: ZMResponse<List<TrafficRulersBean>>) {
        model.viewModelScope.launch {
            // An unsuccessful response sends null instead of its data, so receivers see null here
            // just as they do for a thrown error.
            if (response.success) {
                model.trafficRulersModel.send(response.data)
            } else {
                model.trafficRulersModel.send(null)
            }
        }
    }
}
