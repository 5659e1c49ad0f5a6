package com.gyf.cactus.core.net.driving.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The fatigue-driving time limits of a trip (RouteDetailModel.triedTimeMap). Parcelled by hand so
 * that RouteDetailModel can write and read it nested.
 */
class TriedTimeConfig(
    var singleDuration: Int? = null,
    var dailyDuration: Int? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(singleDuration)
        out.writeValue(dailyDuration)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TriedTimeConfig> = object : Parcelable.Creator<TriedTimeConfig> {
            override fun createFromParcel(source: Parcel) = TriedTimeConfig(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readValue(Int::class.java.classLoader) as Int?
            )

            override fun newArray(size: Int): Array<TriedTimeConfig?> = arrayOfNulls(size)
        }
    }
}
