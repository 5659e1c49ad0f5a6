/*
 * Holds the score and event counts of the latest trip, filled by Gson through its fields because
 * every setter is private.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.velviren.driving.viewmodel.Records

import kotlinx.android.parcel.Parcelize

/**
 * The numeric fields start at zero, so a missing key reads the same as a real zero count or
 * distance.
 */
@Parcelize
class LastScoreBean constructor() : Parcelable {
    /**
     * journey and title stay null when the response omits them, so callers must null-check before
     * use.
     */
    @SerializedName("journey")
    var journey: Records? = null
        private set

    @SerializedName("score")
    var score: Int = 0
        private set

    @SerializedName("status")
    var status: Int = 0
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("duration")
    var duration: Double = 0.0
        private set

    @SerializedName("tiredTime")
    var tiredTime: Double = 0.0
        private set

    @SerializedName("distance")
    var distance: Double = 0.0
        private set

    @SerializedName("rapidlyAccelerateCount")
    var rapidlyAccelerateCount: Int = 0
        private set

    @SerializedName("overspeedCount")
    var overspeedCount: Int = 0
        private set

    @SerializedName("brakesCount")
    var brakesCount: Int = 0
        private set

    @SerializedName("sharpBendCount")
    var sharpBendCount: Int = 0
        private set

    @SerializedName("distractionCount")
    var distractionCount: Int = 0
        private set
}
