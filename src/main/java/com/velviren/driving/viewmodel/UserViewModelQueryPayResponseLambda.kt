/*
 * Success callback for a pay query: it sends the response's Boolean data to payStatus from the
 * view model's scope.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * queryPay 成功时发送付款状态
 * UserViewModel.queryPay 的成功回调
 */
internal class UserViewModelQueryPayResponseLambda(
    private val model: UserViewModel
) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        model.viewModelScope.launch {
            // A null data field is sent as false.
            model.payStatus.send(response.data?:false)
        }
    }
}
