/*
 * Describes one analysis item of a report, read from JSON by Gson: its type, explanation, unit and
 * image, and the user's value beside department and company figures.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class ReportDetail : Parcelable {
    @SerializedName("analyseType")
    var analyseType: String? = null
    @SerializedName("analyseExplain")
    var analyseExplain: String? = null
    @SerializedName("unit")
    var unit: String? = null
    /**
     * compareLastNum and userNum are non-null Doubles, so they can never be null.
     */
    @SerializedName("compareLastNum")
    var compareLastNum = 0.0

    @SerializedName("userNum")
    var userNum = 0.0

    /**
     * The nullable averages and tens figures start at 0.0 but can hold null.
     */
    @SerializedName("departAvgNum")
    var departAvgNum: Double? = 0.0

    @SerializedName("companyAvgNum")
    var companyAvgNum: Double? = 0.0

    @SerializedName("analyseImg")
    var analyseImg: String? = null

    @SerializedName("allTenNum")
    var allTenNum: Double? = 0.0

    @SerializedName("companyTenNum")
    var companyTenNum: Double? = 0.0

    @SerializedName("departTenNum")
    var departTenNum: Double? = 0.0


}
