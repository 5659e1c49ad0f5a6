package com.velviren.driving.viewmodel

import com.gyf.cactus.core.net.driving.bean.ProductBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs requestProducts on the IO dispatcher so the calling thread is not blocked.
 */
suspend fun loadProducts(model: UserViewModel): ZMResponse<ProductBean> = withContext(Dispatchers.IO) {
    requestProducts(model)
}
