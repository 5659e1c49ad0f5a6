package com.gyf.cactus.core.bean

/**
 * The use of a vehicle that a return refers to (DriverAuthModel.vehicleReturnInfo.vehicleUsage):
 * the application as it was approved, way points as JSON.
 */
class VehicleUsage {
    var requestId: Int? = null
    var userName: String? = null
    var phone: String? = null
    var licensePlate: String? = null
    var purpose: String? = null
    var departureLocation: String? = null
    var destination: String? = null
    var usageTime: String? = null
    var estimatedReturnTime: String? = null
    var departureMileage: String? = null
    var departureMileagePhoto: String? = null
    var wayPoints: String? = null
    var riskPoints: List<RRARiskPointDTO>? = null
}
