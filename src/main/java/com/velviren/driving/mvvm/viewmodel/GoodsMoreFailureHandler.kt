/*
 * Failure callback for loading more goods: it ignores the throwable and sends null on
 * goodsMoreEvents through viewModelScope.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class GoodsMoreFailureHandler(private val model: GoodsViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.goodsMoreEvents.send(null)
        }
    }
}
