/*
 * Emits null to recordMoreEvents, the same value an unsuccessful load-more response sends.
 */
package com.velviren.driving.mvvm.viewmodel

internal suspend fun GoodsViewModel.sendRecordGoodsMoreFailure() {
    recordMoreEvents.emit(null)
}
