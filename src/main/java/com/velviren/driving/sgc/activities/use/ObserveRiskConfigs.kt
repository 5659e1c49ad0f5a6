/*
 * Pushes carUseViewModel.riskConfig into a RiskConfigCollector, which on this form zeroes each
 * riskValue before the adapter shows it, per lifecycle restart.
 */
package com.velviren.driving.sgc.activities.use

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun CommonUseCarActivity.observeRiskConfigs(
    minActiveState: Lifecycle.State
) = repeatOnLifecycle(minActiveState) {
    carUseViewModel.riskConfig.toFlow().collect(RiskConfigCollector(this@observeRiskConfigs))
}
