/*
 * Mutable Gson model of one certificate record: user, company, department and car type ids,
 * becomeDate, driverType, seatDriver, seatPassenger, thirdLiability and vehicleDamage strings, and
 * integer certificateType, delete, status and id codes.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class CertificateInfo : Parcelable {

    @SerializedName("becomeDate")
    var becomeDate: String? = null

    @SerializedName("carTypeId")
    var carTypeId: String? = null

    /**
     * A missing key leaves 0, so an absent value cannot be told apart from a sent 0; the same
     * holds for delete and status.
     */
    @SerializedName("certificateType")
    var certificateType: Int = 0

    @SerializedName("companyId")
    var companyId: String? = null

    @SerializedName("delete")
    var delete: Int = 0

    @SerializedName("departmentId")
    var departmentId: String? = null

    @SerializedName("driverType")
    var driverType: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("seatDriver")
    var seatDriver: String? = null

    @SerializedName("seatPassenger")
    var seatPassenger: String? = null

    @SerializedName("status")
    var status: Int = 0

    @SerializedName("thirdLiability")
    var thirdLiability: String? = null

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("vehicleDamage")
    var vehicleDamage: String? = null

}
