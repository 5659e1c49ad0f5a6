/*
 * Holds one vehicle-use application as mutable properties, each nullable and null until set; its
 * route and mileage fields match those of VehicleUsage, with coordinates and way points kept as
 * strings.
 */
package com.gyf.cactus.core.bean.dto

import com.gyf.cactus.core.bean.RRARiskPointDTO

/** An application to use a vehicle. Written from the fields its callers set and read. */
class CarUseDTO {
    var requestId: Int? = null
    var type: Int? = null
    var deptId: Int? = null
    var deptName: String? = null
    var usageId: Int? = null
    var userName: String? = null
    var licensePlate: String? = null
    var phone: String? = null
    var purpose: String? = null
    var distance: String? = null
    var weather: String? = null
    var departureLocation: String? = null
    var destination: String? = null
    var departureCoordinates: String? = null
    var destinationCoordinates: String? = null
    var wayPoints: String? = null
    /**
     * Only riskPoints has a typed element; risks, approverList and configValueList take Any, and
     * approverList also allows null entries.
     */
    var riskPoints: List<RRARiskPointDTO>? = null
    var wayUrl: String? = null
    var usageTime: String? = null
    var estimatedReturnTime: String? = null
    var departureMileage: String? = null
    var departureMileagePhoto: String? = null
    var attachments: List<Attachments>? = null
    var risks: List<Any>? = null
    var approverList: List<Any?>? = null
    var configValueList: List<Any>? = null
}
