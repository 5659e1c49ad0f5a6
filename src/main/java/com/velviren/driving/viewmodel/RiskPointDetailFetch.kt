/*
 * Runs RiskPointDetailRequest on Dispatchers.IO and returns its ZMResponse to the suspended
 * caller; the request catches its own errors, so failures come back as a response rather than an
 * exception.
 */
package com.velviren.driving.viewmodel

import com.gyf.cactus.core.bean.RRARiskPointDetailBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RiskPointDetailFetch(
    private val viewModel: RRAViewModel,
    private val id: Long?,
) {
    suspend operator fun invoke(): ZMResponse<RRARiskPointDetailBean> {
        return withContext(Dispatchers.IO) {
            RiskPointDetailRequest(
                viewModel, id
            ).invoke()
        }
    }
}
