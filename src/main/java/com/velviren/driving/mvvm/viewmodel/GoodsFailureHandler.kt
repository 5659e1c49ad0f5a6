/*
 * Failure callback for the goods request: it drops the throwable and sends null on goodsEvents
 * from viewModelScope.
 */
package com.velviren.driving.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class GoodsFailureHandler(private val model: GoodsViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.goodsEvents.send(null)
        }
    }
}
