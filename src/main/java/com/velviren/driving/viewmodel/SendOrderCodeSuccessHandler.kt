/*
 * Turns an order-code response into a Boolean on smsOrderCodeModel, so that observers receive only
 * true or false.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class SendOrderCodeSuccessHandler(
    private val viewModel: UserViewModel
) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            //发送验证码成功--》直接将成功的发射出去
            if (response.success) {
                 // A successful reply whose data is null still emits false; for example,
                 // success=true with data=null gives false.
                 viewModel.smsOrderCodeModel.send(response.data ?: false)
            }
            else viewModel.smsOrderCodeModel.send(false)

        }
    }
}
