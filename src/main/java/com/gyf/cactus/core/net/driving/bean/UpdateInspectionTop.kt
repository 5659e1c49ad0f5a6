package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Only the primary constructor is parceled, so plateNum is not written to a Parcel.
 */
@Parcelize
class UpdateInspectionTop() : Parcelable {
    /**
     * Gson keeps the empty-string default when the key is absent, but an explicit null replaces
     * it.
     */
    @SerializedName("plateNum")
    var plateNum: String? = ""

    /** The pictures of the whole car sent with the inspection. */
    @SerializedName("imageList")
    var imageList: List<String>? = null
}
