/*
 * Parcelable holder for four nullable strings filled from the JSON keys named in each
 * SerializedName. The setters are private, so other Kotlin code can only read them.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class FutureWeather : Parcelable {
    /**
     * Gson assigns backing fields by reflection, so the private setters do not stop it from
     * filling these.
     */
    @SerializedName("date")
    var date: String? = null
        private set

    @SerializedName("direct")
    var direct: String? = null
        private set

    @SerializedName("temperature")
    var temperature: String? = null
        private set

    @SerializedName("weather")
    var weather: String? = null
        private set
}
