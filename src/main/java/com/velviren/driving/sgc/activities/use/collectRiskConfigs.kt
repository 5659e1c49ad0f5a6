/*
 * Passes each value of the riskConfig flow to a RiskConfigCollector bound to this activity.
 */
package com.velviren.driving.sgc.activities.use

internal suspend fun LongResentUseCarActivity.collectRiskConfigs() {
    carUseViewModel.riskConfig.flow.collect(RiskConfigCollector(this))
}
