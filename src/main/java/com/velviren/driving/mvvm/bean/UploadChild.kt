/*
 * Holds one inspection item's data, which Gson reads and writes under the annotated JSON keys and
 * which Android passes as a Parcelable. The userId property is stored under the key "id".
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.gyf.cactus.core.net.driving.bean.InspectionImages

import kotlinx.android.parcel.Parcelize

/**
 * Every constructor property is parceled; inspectId, detailId, customId and context have no
 * defaults, so Kotlin code must pass them when building an instance.
 */
@Parcelize
data class UploadChild(
    @SerializedName("id")
    val userId: String? = "",
    @SerializedName("inspectId")
    val inspectId: Int,
    @SerializedName("detailId")
    val detailId: Int,
    @SerializedName("customId")
    val customId: Int,
    @SerializedName("context")
    val context: Int,
    @SerializedName("repairImgs")
    val repairImgs: List<InspectionImages>? = null
) : Parcelable
