/*
 * Holds a driving report mapped from JSON by Gson and parcelled through a custom Parceler that
 * writes the whole object as one JSON string. Since all properties sit in the class body, not the
 * constructor, this Parceler is what carries them; write and create share one Gson so the round
 * trip matches.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class DrivingReport : Parcelable {
    @SerializedName("dataMonth")
    var dataMonth: List<ReportDetail>? = null

    @SerializedName("riskEvaluate")
    var riskEvaluate: String? = null

    @SerializedName("userRiskLevel")
    var userRiskLevel: String? = null

    @SerializedName("userScore")
    var userScore: Int? = 0

    @SerializedName("tiredTime")
    var tiredTime: Double? = 0.0

    @SerializedName("companyAvgScore")
    var companyAvgScore: Int? = 0

    @SerializedName("companyTenScore")
    var companyTenScore: Int? = 0

    @SerializedName("departAvgScore") //部门平均分
    var departAvgScore: Int? = 0

    @SerializedName("departTenScore") //部门前10分
    var departTenScore: Int? = 0

    @SerializedName("sumDistance") //总里程
    var sumDistance: Double? = 0.0

    @SerializedName("dayAvgDistance")  //日平均里程
    var dayAvgDistance: Double? = 0.0

    @SerializedName("driveTime") //驾驶时长
    var driveTime: Double? = 0.0

    @SerializedName("allTenScore")
    var allTenScore: Double? = 0.0

    @SerializedName("driverAvgtime") //平均驾驶时间
    var driverAvgtime: Double? = 0.0

    companion object : Parceler<DrivingReport> {
        /**
         * serializeNulls keeps null properties in the string, so a property set to null comes back
         * null instead of taking its initializer default such as 0.
         */
        private val parcelGson = GsonBuilder().serializeNulls().create()

        override fun DrivingReport.write(parcel: Parcel, flags: Int) {
            parcel.writeString(parcelGson.toJson(this))
        }

        override fun create(parcel: Parcel): DrivingReport =
            parcelGson.fromJson(parcel.readString(), DrivingReport::class.java)
    }
}
