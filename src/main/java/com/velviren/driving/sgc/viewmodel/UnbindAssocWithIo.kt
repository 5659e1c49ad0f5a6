/*
 * Runs the unbind call on the IO dispatcher, keeping the network request off the caller's thread.
 */
package com.velviren.driving.sgc.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun unbindAssocWithIo(viewModel: CarUseViewModel, id: Int?): ZMResponse<Boolean> {
    return withContext(Dispatchers.IO) {
        unbindAssocCall(viewModel, id)
    }
}
