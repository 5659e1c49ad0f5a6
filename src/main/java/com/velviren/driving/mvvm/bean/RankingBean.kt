/*
 * One ranking entry, filled from JSON through the Gson names given on its fields.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class RankingBean : Parcelable {
    @SerializedName("headImg")
    var headImg: String? = null

    @SerializedName("num")
    var num: Int? = 0

    @SerializedName("newestScore")
    var newestScore = 0

    /**
     * rank and showLine have no SerializedName, so Gson matches them by field name; showLine
     * starts as true.
     */
    var rank = 0

    @SerializedName("name")
    var name: String? = null

    var showLine = true
}
