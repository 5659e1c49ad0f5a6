/*
 * Gson-mapped pair of a repair id and image path, parcelable for passing between Android
 * components.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InspectionImages(
    @SerializedName("repairId")
    val repairId: String? = "",
    @SerializedName("imgPath")
    val imgPath: String? = null
) : Parcelable
