package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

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
) : Parcelable
