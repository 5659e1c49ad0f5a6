/*
 * Gson model of a single driving score result: a score and title, counts of speeding,
 * acceleration, braking, sharp-bend and distraction events, fatigue time, distance, duration and
 * the linked journey.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class LastScoreBean : Parcelable {


    /**
     * Keeps 0.0 when the JSON lacks this key, because the initializers run before Gson fills the
     * fields.
     */
    @SerializedName("score")
    var score = 0.0

    @SerializedName("title")
     var title: String? = null

    @SerializedName("status")
     var status = 0

    @SerializedName("overspeedCount")
     var overspeedCount = 0

    @SerializedName("rapidlyAccelerateCount")
     var rapidlyAccelerateCount = 0

    @SerializedName("brakesCount")
     var brakesCount = 0

    @SerializedName("sharpBendCount")
     var sharpBendCount = 0

    @SerializedName("distractionCount")
     var distractionCount = 0

    @SerializedName("tiredTime")
     var tiredTime = 0.0

    @SerializedName("distance")
     var distance = 0.0

    @SerializedName("duration")
     var duration = 0.0

    @SerializedName("journey")
     var journey: Records?= null


}
