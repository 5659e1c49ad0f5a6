package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The details of a driver's authentication. Written from the fields its callers read; Gson fills it. */
@Parcelize
data class DriverAuthDetail(
    var id: Int? = null,
    var status: Int? = null,
    var name: String? = null,
    var applicantName: String? = null,
    var phone: String? = null,
    var deptName: String? = null,
    var drivingExperience: Int? = null,
    var gender: String? = null,
    var joinDate: String? = null,
    var firstLicenseDate: String? = null,
    var licenseType: String? = null,
    var licenseExpiry: String? = null,
    var isTrained: Int? = null,
    var lastTrainDate: String? = null,
    var authPeriod: String? = null,
    var examScore: Int? = null,
    var licenseNumber: String? = null,
    var certificatePath: String? = null,
    var visionProofPath: String? = null,
    var approverResultList: List<ApprovalBean>? = null,
    var peakDriverApprovalDetails: DriverApprovalDetails? = null
) : Parcelable
