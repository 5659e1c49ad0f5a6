package com.velviren.driving.sgc.activities.use

import com.gyf.cactus.core.bean.VehicleRiskConfig
import kotlinx.coroutines.flow.FlowCollector

internal class RiskConfigCollector private constructor(
    private val resetValues: Boolean,
    private val show: (List<VehicleRiskConfig>?) -> Unit
) : FlowCollector<List<VehicleRiskConfig>?> {

    constructor(activity: CommonUseCarActivity) : this(true, { activity.useVehicleAdapter.setNewData(it) })

    // The long-term form replaces the adapter's data wholesale, null included.
    constructor(activity: LongResentUseCarActivity) : this(false, { activity.useVehicleAdapter.setNewData(it) })

    override suspend fun emit(value: List<VehicleRiskConfig>?) {
        updateRiskConfigs(value)
    }

    private fun updateRiskConfigs(value: List<VehicleRiskConfig>?) {
        // On the common form every config's riskValue is reset to 0 before display; a null list
        // reaches setNewData.
        if (resetValues) value?.forEach { it.riskValue = 0 }
        show(value)
    }
}
