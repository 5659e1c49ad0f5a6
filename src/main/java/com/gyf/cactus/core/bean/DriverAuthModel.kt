package com.gyf.cactus.core.bean

/** A driver's authentication request with the vehicle in use. Written from the fields its callers read; Gson fills it. */
data class DriverAuthModel(
    var id: String? = null,
    var status: Int? = null,
    var peakVehicleUsage: VehicleUsage? = null,
    var peakVehicleInfo: VehicleInfo? = null,
    var vehicleReturnInfo: VehicleReturnInfo? = null,
    var driverAuthDetail: DriverAuthDetail? = null
)

/** The return of a vehicle, with the usage it ends. */
data class VehicleReturnInfo(
    var vehicleUsage: VehicleUsage? = null,
    var returnTime: String? = null,
    var returnMileage: Double? = null,
    var returnMark: String? = null,
    var returnMileagePhoto: String? = null
)
