package com.velviren.driving.sgc.activities.use

import com.gyf.cactus.core.bean.VehicleRiskConfig
import kotlinx.coroutines.flow.FlowCollector

internal class RiskConfigCollector(
    private val activity: CommonUseCarActivity
) : FlowCollector<List<VehicleRiskConfig>?> {

    override suspend fun emit(value: List<VehicleRiskConfig>?) {
        updateRiskConfigs(value)
    }

    private fun updateRiskConfigs(value: List<VehicleRiskConfig>?) {
        // Every config's riskValue is reset to 0 before display; a null list reaches setNewData.
        value?.forEach { it.riskValue = 0 }
        activity.useVehicleAdapter.setNewData(value)
    }
}
