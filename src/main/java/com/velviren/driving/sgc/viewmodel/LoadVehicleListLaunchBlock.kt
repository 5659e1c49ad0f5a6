/*
 * Sets up a launch builder to load the vehicle list. The block runs VehicleListLoader with the
 * stored query and type, success goes to LoadVehicleListOnSuccess and errors go to
 * LoadVehicleListOnError, and all three share the same view model.
 */
package com.velviren.driving.sgc.viewmodel

import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.ext.LaunchBuilder
import com.velviren.core.network.ZMResponse

internal class LoadVehicleListLaunchBlock(
        private val query: String?,
        private val type: Int?,
        private val model: CarRegViewModel,
    ) : (LaunchBuilder<ZMResponse<List<CarRegDTO>>>) -> Unit {
        override fun invoke(launchBuilder: LaunchBuilder<ZMResponse<List<CarRegDTO>>>) {
            launchBuilder.block = { VehicleListLoader(model, query, type).load() }
            launchBuilder.onSuccess = LoadVehicleListOnSuccess(model)
            launchBuilder.onError = LoadVehicleListOnError(model)
        }
    }
