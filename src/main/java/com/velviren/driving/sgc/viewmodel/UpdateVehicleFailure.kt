/*
 * Reports a failed vehicle update by sending false to the model's result channel.
 */
package com.velviren.driving.sgc.viewmodel

internal class UpdateVehicleFailure(private val model: CarRegViewModel) {
    suspend operator fun invoke() {
        model.vehicleUpdateResult.send(false)
    }
}
