/*
 * Holds one vehicle registration as plain mutable properties, each nullable and null until set, so
 * a caller fills in only what it knows and every value it leaves out stays null.
 */
package com.gyf.cactus.core.bean.dto

/** A vehicle registration. Written from the fields its callers set and read. */
class CarRegDTO {
    var id: Int? = null
    var requestId: Int? = null
    var type: Int? = null
    var deptId: Int? = null
    var deptName: String? = null
    var name: String? = null
    var phone: String? = null
    var licensePlate: String? = null
    var brandModel: String? = null
    var seatCount: String? = null
    var mileage: Double? = null
    var manufactureDate: String? = null
    var insuranceExpiryDate: String? = null
    var thirdPartyInsurance: Double? = null
    var nextMaintenanceDate: String? = null
    var nextMaintenanceMileage: Double? = null
    var vehicleManager: String? = null
    var contactNumber: String? = null
    var rentalCompany: String? = null
    var account12123: String? = null
    var password12123: String? = null
    var certificate: String? = null
    var driver: String? = null
    var attachments: List<Attachments>? = null
    /**
     * Elements are typed Any?, so an entry may itself be null, and nothing here checks what the
     * list holds.
     */
    var approverList: List<Any?>? = null
    var configValueList: List<Any>? = null
}
