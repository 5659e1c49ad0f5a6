/*
 * Forwards a product response to productModel inside viewModelScope, sending the data on success
 * and null otherwise, which matches what onProductsFailed sends.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.ProductBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun onProductsLoaded(model: UserViewModel, response: ZMResponse<ProductBean>) {
    model.viewModelScope.launch {
        if (response.success) {
            model.productModel.send(response.data)
        } else {
            model.productModel.send(null)
        }
    }
}
