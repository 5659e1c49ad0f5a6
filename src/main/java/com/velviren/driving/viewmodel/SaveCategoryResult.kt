/*
 * Forwards the response's success flag to rraAddRiskSourcetModel.
 */
package com.velviren.driving.viewmodel

import com.velviren.core.network.ZMResponse

internal suspend fun RRAViewModel.saveCategoryResult(res: ZMResponse<Any>) {
    if (res.success) {
        rraAddRiskSourcetModel.sendValue(true)
    } else {
        // Sends the same false that saveCategoryFailure sends for a thrown error.
        rraAddRiskSourcetModel.sendValue(false)
    }
}
