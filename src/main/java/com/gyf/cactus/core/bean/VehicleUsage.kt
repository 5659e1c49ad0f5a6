package com.gyf.cactus.core.bean

import com.gyf.cactus.core.bean.dto.Attachments
import com.gyf.cactus.core.net.driving.bean.OssPoints

/**
 * A vehicle use as the approval screens show it (DriverAuthModel.peakVehicleUsage, and
 * vehicleReturnInfo.vehicleUsage for a return): the application as sent, way points as JSON,
 * coordinates as "lat,lng", the track recorded meanwhile and the approval steps.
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
    var distance: String? = null
    var weather: String? = null
    var departureCoordinates: String? = null
    var destinationCoordinates: String? = null
    var attachments: List<Attachments>? = null
    var risks: List<VehicleRiskConfig>? = null
    var configValueList: List<VehicleInspectConfig>? = null
    var pointOssDTO: OssPoints? = null
    var approverResultList: List<ApprovalBean>? = null
}
