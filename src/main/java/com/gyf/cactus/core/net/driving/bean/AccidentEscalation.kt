/*
 * Carries the accident's plate number, time and place as nullable strings, read by Gson and passed
 * between Android components as a Parcelable.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class AccidentEscalation : Parcelable {
    @SerializedName("plateNum")
    var plateNum:String ?= null
    @SerializedName("happenTime")
    var happenTime:String ?= null
    @SerializedName("address")
    var address:String ?= null
}
