/*
 * Forwards a change-company response to changeCompanyModel from a coroutine in viewModelScope. A
 * successful response sends its data, with null data sent as false, and a failed response sends
 * false.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 更换公司请求结果处理回调
 */
internal class ChangeCompanyResultHandler(private val viewModel: UserViewModel) : (ZMResponse<Boolean>) -> Unit {

    override fun invoke(response: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                viewModel.changeCompanyModel.send(response.data ?: false)
            } else {
                viewModel.changeCompanyModel.send(false)
            }
        }
    }
}
