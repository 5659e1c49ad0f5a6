/*
 * Holds one analysis item as Gson reads it: type, explanation, unit and image text, then numbers
 * for the ten-dimension statistics, monthly analysis, same-period comparison, allData and the red,
 * yellow and green values, with text for the ten and all figures.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and Gson keeps
 * null or 0.0 for keys absent from the JSON.
 */
@Parcelize
class AnalyseNewBean(
    @SerializedName("analyseType")
    val analyseType: String? = null,
    @SerializedName("analyseExplain")
    val analyseExplain: String? = null,

    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("analyseImg")
    val analyseImg: String? = null,
    @SerializedName("tenData")                                  //统计数据
    val tenData: Double = 0.0,
    @SerializedName("monthData")                                 //月度分析
    val monthData: Double = 0.0,
    @SerializedName("rateData")                                 //同期比对
    val rateData: Double = 0.0,
    @SerializedName("allData")
    val allData: Double = 0.0,
    @SerializedName("redData")
    val redData: Double = 0.0,
    @SerializedName("yellowData")
    val yellowData: Double = 0.0,
    @SerializedName("greenData")
    val greenData: Double = 0.0,
    @SerializedName("tenExplain")
    val tenExplain: String? = null,
    @SerializedName("allExplain")
    val allExplain: String? = null
) : Parcelable
