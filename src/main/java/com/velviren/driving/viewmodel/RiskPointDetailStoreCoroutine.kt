/*
 * Forwards a finished detail response to the view model's detail model. It sends the payload when
 * the response reports success and null otherwise, so each response produces exactly one send.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.bean.RRARiskPointDetailBean
import com.velviren.core.network.ZMResponse

class RiskPointDetailStoreCoroutine(
    private val response: ZMResponse<RRARiskPointDetailBean>,
    private val viewModel: RRAViewModel
) {
    suspend operator fun invoke() {
        if (response.success) {
            viewModel.rraRiskPointDetailModel.send(response.data)
        } else {
            viewModel.rraRiskPointDetailModel.send(null)
        }
    }
}
