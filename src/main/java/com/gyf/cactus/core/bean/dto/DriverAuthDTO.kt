package com.gyf.cactus.core.bean.dto

/** A driver authentication to submit. Written from the fields its callers set and read. */
class DriverAuthDTO {
    var applicantName: String? = null
    var phone: String? = null
    var drivingExperience: Int? = null
    var deptId: Int? = null
    var companyId: Int? = null
    var gender: String? = null
    var joinDate: String? = null
    var firstLicenseDate: String? = null
    var licenseType: String? = null
    var licenseExpiry: String? = null
    var trained: Int? = null
    var lastTrainDate: String? = null
    var examScore: Int? = null
    var certificatePath: String? = null
    var licenseNumber: String? = null
    var visionProofPath: String? = null
    var authPeriod: String? = null
    /** The approvers' user ids. */
    var approverList: List<Any?>? = null
    var userList: List<Any>? = null
}
