/*
 * Reports a failed category save by sending false to rraAddRiskSourcetModel.
 */
package com.velviren.driving.viewmodel

internal suspend fun RRAViewModel.saveCategoryFailure() {
    rraAddRiskSourcetModel.sendValue(false)
}
