/*
 * Feeds each risk-config list from the ViewModel flow to a VehicleRiskConfigCollector.
 */
package com.velviren.driving.sgc.activities.use

internal suspend fun ShortResentUseCarActivity.collectVehicleRisk() {
    carUseViewModel.riskConfig.flow
        .collect(VehicleRiskConfigCollector(this))
}
