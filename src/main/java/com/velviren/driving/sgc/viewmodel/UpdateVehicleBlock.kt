/*
 * Runs the vehicle update request on the IO dispatcher, so that the network call in
 * UpdateVehicleCall stays off the caller's thread.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.dto.CarRegDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UpdateVehicleBlock(private val model: CarRegViewModel, private val dto: CarRegDTO) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        UpdateVehicleCall(model, dto)()
    }
}
