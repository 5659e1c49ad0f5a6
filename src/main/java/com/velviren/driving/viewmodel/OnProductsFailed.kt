/*
 * Sends null to productModel from viewModelScope when product loading fails; throwable is unused.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun onProductsFailed(model: UserViewModel, throwable: Throwable) {
    model.viewModelScope.launch {
        model.productModel.send(null)
    }
}
