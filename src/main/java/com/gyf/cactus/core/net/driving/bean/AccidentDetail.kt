package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.gyf.cactus.core.net.course.bean.AccidentVideo
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * All parameters have defaults, so a missing id reads as -1.
 */
@Parcelize
class AccidentDetail(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("escalationName")
    val escalationName: String? = null,
    @SerializedName("address")
    val address: String? = null
) : Parcelable {
    /** As a page of the weekly videos (getAccidentVideo): the videos and how many there are. */
    @IgnoredOnParcel
    var records: MutableList<AccidentVideo>? = null

    @IgnoredOnParcel
    var total: Int? = null
}
