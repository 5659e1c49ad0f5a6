/*
 * Turns a response into the boolean sent on the result channel: the payload when the response
 * succeeded, and false otherwise.
 */
package com.velviren.driving.sgc.viewmodel

import com.velviren.core.network.ZMResponse

internal class UpdateVehicleSuccess(
    private val response: ZMResponse<Boolean>,
    private val model: CarRegViewModel,
) {
    suspend operator fun invoke() {
        if (response.success) {
            // A successful reply with null data is sent as false.
            model.vehicleUpdateResult.send(response.data ?: false)
        } else {
            model.vehicleUpdateResult.send(false)
        }
    }
}
