/*
 * Mutable Parcelable holder for city, district and adcode, each null until set.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class GeoResult : Parcelable {
    var city: String? = null
    var district: String? = null
    var adcode: String? = null

    /**
     * Written by hand because a plain class gets no generated toString.
     */
    override fun toString(): String {
        return "GeoResult(city=$city, district=$district, adcode=$adcode)"
    }
}
