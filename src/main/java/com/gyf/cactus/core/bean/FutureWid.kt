/*
 * Parcelable pair of nullable strings read from the JSON keys "day" and "night". Because the
 * setters are private, only this class or reflection-based Gson can assign them.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class FutureWid : Parcelable {
    @SerializedName("day")
    var day: String? = null
        private set

    @SerializedName("night")
    var night: String? = null
        private set
}
