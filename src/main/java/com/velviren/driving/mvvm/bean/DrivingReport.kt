/*
 * Gson model of one person's driving report: monthly ReportDetail entries, own risk evaluation,
 * risk level, total score and fatigue time, company and department averages and ten-dimension
 * means, and distance and driving-time totals.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class DrivingReport : Parcelable {
    @SerializedName("dataMonth")
    var dataMonth: List<ReportDetail>? = null
    @SerializedName("riskEvaluate")     //本人风险评估值
    var riskEvaluate: String? = null
    @SerializedName("userRiskLevel")    //本人风险等级
    var userRiskLevel: String? = null
    /**
     * Nullable with a 0 default: a missing key keeps 0, but an explicit JSON null sets null, so
     * readers must handle both.
     */
    @SerializedName("userScore")        //本人总分
    var userScore: Int? = 0
    @SerializedName("tiredTime")    //本人疲劳时长
    var tiredTime: Double? = 0.0
    @SerializedName("companyAvgScore")  //评分均值
    var companyAvgScore: Int? = 0
    @SerializedName("companyTenScore")//十维度均值
    var companyTenScore: Int? = 0

    @SerializedName("departAvgScore")//评分均值
    var departAvgScore: Int? = 0
    @SerializedName("departTenScore")//十维度均值
    var departTenScore: Int? = 0

    /**
     * The Double fields follow the same rule, keeping 0.0 when absent and becoming null on an
     * explicit JSON null.
     */
    @SerializedName("sumDistance")  // 累计行驶
    var sumDistance: Double? = 0.0
    @SerializedName("dayAvgDistance")   // 日均里程
    var dayAvgDistance: Double? = 0.0
    @SerializedName("driveTime")    // 驾驶时长
    var driveTime: Double? = 0.0

    @SerializedName("allTenScore")
    var allTenScore: Double? = 0.0
    @SerializedName("driverAvgtime")
    var driverAvgtime: Double? = 0.0
}
