/*
 * Routes a finished in-use vehicle response to usingCarList from a coroutine on viewModelScope. It
 * sends the CarUseDTO list when success is true and null otherwise, matching what
 * UsingCarErrorHandler sends for a thrown error.
 */
package com.velviren.driving.sgc.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 正在使用车辆请求成功回调。
 */
internal class UsingCarSuccessHandler(
    private val viewModel: CarUseViewModel,
) : (ZMResponse<List<CarUseDTO>>) -> Unit {
    override fun invoke(response: ZMResponse<List<CarUseDTO>>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.usingCarList.send(response.data)
            } else {
                viewModel.usingCarList.send(null)
            }
        }
    }
}
