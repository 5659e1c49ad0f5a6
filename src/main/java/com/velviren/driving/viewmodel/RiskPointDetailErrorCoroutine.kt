/*
 * Sends null to the risk-point detail model when loading the detail fails.
 */
package com.velviren.driving.viewmodel

class RiskPointDetailErrorCoroutine(
    private val viewModel: RRAViewModel
) {
    suspend operator fun invoke() {
        viewModel.rraRiskPointDetailModel.send(null)
    }
}
