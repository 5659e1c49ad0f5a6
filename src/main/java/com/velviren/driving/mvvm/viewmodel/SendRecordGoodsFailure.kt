/*
 * Emits null to recordEvents, the same value an unsuccessful response sends.
 */
package com.velviren.driving.mvvm.viewmodel

internal suspend fun GoodsViewModel.sendRecordGoodsFailure() {
    recordEvents.emit(null)
}
