package com.velviren.driving.sgc.activities.use

import com.gyf.cactus.core.bean.VehicleRiskConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each emission replaces the adapter's data wholesale, null included.
 */
internal class RiskConfigCollector(private val activity: LongResentUseCarActivity) : FlowCollector<List<VehicleRiskConfig>?> {
    override suspend fun emit(value: List<VehicleRiskConfig>?) {
        setRiskConfigs(value)
    }

    private fun setRiskConfigs(it: List<VehicleRiskConfig>?) {
        activity.useVehicleAdapter.setNewData(it)
    }
}
