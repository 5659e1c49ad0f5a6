/*
 * Takes a detail response from a non-suspending callback and launches
 * RiskPointDetailStoreCoroutine in the view model's scope, so the suspending send runs in a
 * coroutine tied to the view model.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.RRARiskPointDetailBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class RiskPointDetailSuccessHandler(private val viewModel: RRAViewModel) {
    operator fun invoke(response: ZMResponse<RRARiskPointDetailBean>) {
        viewModel.viewModelScope.launch {
            RiskPointDetailStoreCoroutine(
                response, viewModel
            ).invoke()
        }
    }
}
