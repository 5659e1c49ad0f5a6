/*
 * Publishes the page result on driverListMoreChannel: the data when response.success is true,
 * otherwise null, which is the same value DriverListErrorSender sends after a failure.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.DriverModel
import com.velviren.core.network.ZMResponse

internal class DriverListSuccessSender(
    private val response: ZMResponse<DriverModel>,
    private val viewModel: AuthViewModel,
) {
    suspend operator fun invoke() {
        if (response.success) {
            viewModel.driverListMoreChannel.send(response.data)
        } else {
            viewModel.driverListMoreChannel.send(null)
        }
    }
}
