/*
 * Turns a pay response into a WrapProduct for resultModel, pairing the memberId given at
 * construction with the returned sign and order fields. A failed response emits null instead, so
 * collectors must handle both cases.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.PayResponse
import com.gyf.cactus.core.net.driving.bean.WrapProduct
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class PayResultHandler(private val viewModel: UserViewModel, private val memberId: String) : (ZMResponse<PayResponse>) -> Unit {
    override fun invoke(response: ZMResponse<PayResponse>) {
        viewModel.viewModelScope.launch {
            if (response.success) {
                // If data is null on a successful response, all three fields are null but a
                // WrapProduct is still emitted.
                val sign = response.data?.sign
                val orderId = response.data?.orderId
                val orderNo = response.data?.orderNo
                viewModel.resultModel.emit(WrapProduct(memberId, sign, orderId, orderNo))
            } else {
                viewModel.resultModel.emit(null)
            }
        }
    }
}
