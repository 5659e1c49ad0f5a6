package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so these fields are declared there to be
 * kept across parcelling.
 */
@Parcelize
class AddressInfo(
    var address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var adCode : String? = null
) : Parcelable
