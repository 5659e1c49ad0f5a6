/*
 * Mutable record mapped from JSON by Gson, with each @SerializedName key identical to its property
 * name, and passed between Android components through the generated Parcelable code. Every
 * property is nullable and defaults to null, so a key missing from the JSON stays null and the
 * class can be built with no arguments.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, which here cover every field.
 */
@Parcelize
class CertificateInfo(
    @SerializedName("becomeDate")
    var becomeDate: String? = null,

    @SerializedName("carTypeId")
    var carTypeId: String? = null,

    @SerializedName("certificateType")
    var certificateType: Int? = null,

    @SerializedName("companyId")
    var companyId: String? = null,

    @SerializedName("delete")
    var delete: Int? = null,

    @SerializedName("departmentId")
    var departmentId: String? = null,

    @SerializedName("driverType")
    var driverType: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("seatDriver")
    var seatDriver: String? = null,

    @SerializedName("seatPassenger")
    var seatPassenger: String? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("thirdLiability")
    var thirdLiability: String? = null,

    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("vehicleDamage")
    var vehicleDamage: String? = null
) : Parcelable
