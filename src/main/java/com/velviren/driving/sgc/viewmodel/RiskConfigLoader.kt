/*
 * Runs FetchUseRiskConfigRequest for this view model on Dispatchers.IO and suspends the caller
 * until its ZMResponse of vehicle risk configs returns.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.VehicleRiskConfig
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载风险配置数据。
 */
internal suspend fun CarUseViewModel.loadRiskConfig(): ZMResponse<List<VehicleRiskConfig>> {
    return withContext(Dispatchers.IO) {
        FetchUseRiskConfigRequest(this@loadRiskConfig).invoke()
    }
}
