/*
 * Emits the response's data to the model's payStatus from viewModelScope; a null data is emitted
 * as false.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class QueryOrderSuccessHandler(private val model: UserViewModel) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(it: ZMResponse<Boolean>) {
        model.viewModelScope.launch {
            model.payStatus.emit(it.data?:false)
        }
    }
}
