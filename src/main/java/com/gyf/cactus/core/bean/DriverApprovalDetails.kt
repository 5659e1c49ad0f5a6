package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The checks an approver ticks on a driver authorisation.
 */
@Parcelize
class DriverApprovalDetails(
    var validDriverLicense: Boolean? = null,
    var physicalConditionQualified: Boolean? = null,
    var vehicleCompliance: Boolean? = null,
    var policyAcknowledged: Boolean? = null,
    var goldenRules: Boolean? = null,
    var disciplineMeasures: Boolean? = null,
    var accidentReport: Boolean? = null,
    var driverLicenseCopy: Boolean? = null,
    var vehicleLicenseCopy: Boolean? = null,
    var insuranceCopy: Boolean? = null
) : Parcelable
