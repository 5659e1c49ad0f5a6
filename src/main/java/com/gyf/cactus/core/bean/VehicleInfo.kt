/*
 * Mutable Parcelable record of a vehicle's details, where every property is nullable and starts as
 * null, so any reader must handle a field that was never set.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable
import com.gyf.cactus.core.bean.dto.Attachments
import kotlinx.parcelize.Parcelize

@Parcelize
class VehicleInfo : Parcelable {
    /**
     * Dates are kept as plain String values, while mileage and insurance amounts are Double.
     */
    var deptId: Int? = null
    var createTime: String? = null
    var brandModel: String? = null
    var manufactureDate: String? = null
    var seatCount: Int? = null
    var attachments: List<Attachments>? = null
    var deptName: String? = null
    var type: Int? = null
    var licensePlate: String? = null
    var mileage: Double? = null
    var insuranceExpiryDate: String? = null
    var thirdPartyInsurance: Double? = null
    var nextMaintenanceDate: String? = null
    var nextMaintenanceMileage: Double? = null
    var rentalCompany: String? = null
    var vehicleManager: String? = null
    var contactNumber: String? = null
    var account12123: String? = null
    var password12123: String? = null
    /**
     * Nested lists of VehicleInspectConfig and ApprovalBean entries, where null and an empty list
     * are distinct states.
     */
    var configValueList: List<VehicleInspectConfig>? = null
    var approverResultList: List<ApprovalBean>? = null
}
