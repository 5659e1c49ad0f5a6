package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Only the primary constructor is parceled, so the body properties are not written to a Parcel.
 */
@Parcelize
class UpdateInspectionBean() : Parcelable {
    @SerializedName("inspect")
    var inspect: UpdateInspectionTop? = null
    /**
     * Gson matches keys case-sensitively, so the capitalized "EveryInspectDao" must match the
     * payload exactly.
     */
    @SerializedName("EveryInspectDao")
    var everyInspectDao: InspectionBean? = null
}
