/*
 * Replaces the activity adapter's data with each vehicle risk config list emitted by the ViewModel
 * flow. A null emission is passed to setNewData as is.
 */
package com.velviren.driving.sgc.activities.use

import com.gyf.cactus.core.bean.VehicleRiskConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将车辆风险配置列表设置到适配器
 */
class VehicleRiskConfigCollector(private val activity: ShortResentUseCarActivity) :
    FlowCollector<List<VehicleRiskConfig>?> {
    override suspend fun emit(value: List<VehicleRiskConfig>?) =
        collectVehicleRiskConfigs(value)

    suspend fun collectVehicleRiskConfigs(vehicleRiskConfigs: List<VehicleRiskConfig>?) {
        activity.useVehicleAdapter.setNewData(vehicleRiskConfigs)
    }
}
