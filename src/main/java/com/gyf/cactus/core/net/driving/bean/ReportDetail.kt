/*
 * Holds one analysed figure of a report, read from JSON by Gson through the serialized names and
 * passed as a Parcelable. It pairs the user's value and unit with the change since last time and
 * with company and department averages and top-ten values.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ReportDetail : Parcelable {
    // 评分解析
    @SerializedName("analyseExplain")
    var analyseExplain: String? = null

    // 评分解析图片
    @SerializedName("analyseImg")
    var analyseImg: String? = null

    // 1：评分；2：疲劳
    @SerializedName("analyseType")
    var analyseType: String? = null

    // 与上次相比
    @SerializedName("compareLastNum")
    var compareLastNum: Double = 0.00

    // 单位
    @SerializedName("unit")
    var unit: String? = null

    // 用户数值
    @SerializedName("userNum")
    var userNum: Double = 0.00

    /**
     * Like the figures below, this value is nullable: it stays 0.00 when the key is absent, but an
     * explicit JSON null leaves it null.
     */
    @SerializedName("allTenNum")
    var allTenNum: Double? = 0.00

    // 公司平均
    @SerializedName("companyAvgNum")
    var companyAvgNum: Double? = 0.00

    // 公司前10
    @SerializedName("companyTenNum")
    var companyTenNum: Double? = 0.00

    // 部门平均
    @SerializedName("departAvgNum")
    var departAvgNum: Double? = 0.00

    // 部门前10
    @SerializedName("departTenNum")
    var departTenNum: Double? = 0.00

}
