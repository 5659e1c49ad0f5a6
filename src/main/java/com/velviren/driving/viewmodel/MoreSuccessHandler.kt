/*
 * Success callback that launches MoreSuccessCollector in viewModelScope, so the response is
 * delivered from a coroutine tied to the view model's lifetime.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.AccidentDetail
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class MoreSuccessHandler(private val model: CourseCenterViewModel) :
    (ZMResponse<AccidentDetail>) -> Unit {
    override fun invoke(response: ZMResponse<AccidentDetail>) {
        model.viewModelScope
            .launch(block = MoreSuccessCollector(response,model))
    }

}
