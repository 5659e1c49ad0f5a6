package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so these body fields come back unset after
 * parcelling.
 */
@Parcelize
class AddressInfo() : Parcelable{
    var address: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var adCode : String? = null
}
